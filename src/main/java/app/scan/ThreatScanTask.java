/*
 * Runs one of several background jobs for an activity, chosen by the mode value, and passes
 * results to the UI thread through runOnUiThread. Mode 0 lists non-system device-admin apps, and
 * mode 2 lists apps that fail an install-source check. Mode 1 runs a full test: it loads name and
 * package signatures from an asset and matches every launchable user app and its APK against them,
 * then walks external storage and byte-searches each file for content fingerprints. The full test
 * rechecks the activity's running flag between items, sleeps between steps, and opens a result
 * screen as soon as either stage finds threats. Any other mode returns the owner's saved-state
 * view model; the other modes return Unit.
 */
package app.scan;

import tasks.ThreadTask;

import compat.UiRunnable;

import kotlin.Unit;

import detect.AppThreatChecker;
import detect.ScanResult;

import kotlin.jvm.functions.Function0;

import app.installed.InstalledApp;
import app.installed.InstalledAppScanner;
import app.installed.ZipArchive;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import matcher.KeywordMatcherBuilder;

import app.model.SyncFlags;

import progress.AppProgressRunnable;

import app.result.FileEntry;
import app.result.MalwareSignature;
import app.result.ProgressRunnable;
import app.result.SignatureDatabase;
import app.result.StepRunnable;
import app.result.AppThreatEntry;

import signature.SignatureEntry;

import app.oblavia.ui.UnsafeAppItem;

import app.util.AnimationUtils2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.fulltest.AppThreatActivity;
import velratec.hackerspywareremoval.fulltest.FileThreatActivity;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import matcher.SignatureMatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lambda with no parameters whose invoke does all its work synchronously on the calling thread; it
 * sleeps and touches the UI only through runOnUiThread, so calling it on the UI thread would block
 * that thread.
 */
public final class ThreatScanTask extends Lambda implements Function0 {
	/**
	 * Selects the branch in invoke; owner must be of the activity class that branch casts to, or a
	 * ClassCastException is thrown.
	 */
	public final int mode;
	public final ComponentActivity owner;

	/**
	 * super(0) declares arity zero, matching Function0.
	 */
	public ThreatScanTask(ComponentActivity owner, int mode) {
		super(0);
		this.mode = mode;
		this.owner = owner;
	}

	// The mode selects which screen's background job runs on the given owner.
	@Override
	public final Object invoke() {
		Object returnValue;
		int mode = this.mode;
		ComponentActivity owner = this.owner;
		switch (mode) {
			case 0:
				DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) owner;
				ArrayList installedApps = InstalledAppScanner.getInstalledAppsWithDefaults(22, deviceAdminActivity, false);
				ArrayList adminApps = new ArrayList();
				for (Object next : installedApps) {
					InstalledApp installedApp = (InstalledApp) next;
					// Only apps with device-admin rights that are not system apps are listed.
					if (installedApp.deviceAdmin && !installedApp.system) {
						adminApps.add(next);
					}
				}
				Iterator adminIterator = adminApps.iterator();
				while (adminIterator.hasNext()) {
					InstalledApp adminApp = (InstalledApp) adminIterator.next();
					// Icons are loaded here, off the UI thread, and each finished item is posted
					// separately, so the list fills as the loop runs.
					Drawable icon = adminApp.getIcon(deviceAdminActivity);
					deviceAdminActivity.runOnUiThread(new UiRunnable(deviceAdminActivity, 1, new AdminAppItem(deviceAdminActivity, adminApp, icon)));
				}
				// Posted after every item, so it runs only once all item posts have run, because
				// posts to the UI thread keep their order.
				deviceAdminActivity.runOnUiThread(new ThreadTask(1, deviceAdminActivity));
				returnValue = Unit.INSTANCE;
				break;
			case 1:
				FullTestActivity fullTestActivity = (FullTestActivity) owner;
				// Set before any work starts; every later stage rechecks it, so clearing it stops
				// the scan at the next check.
				fullTestActivity.running = true;
				try {
					// The one-second pause is unconditional; an interrupt only ends it early.
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
				}
				SignatureMatcher appMatcher = new SignatureMatcher(2, false);
				ArrayList signatures = new ArrayList();
				signatures.clear();
				// try-with-resources closes the asset stream. A read or parse failure is swallowed
				// and any entries already added stay, so the scan can go on with a partial or
				// empty signature list.
				try (InputStream signatureStream = fullTestActivity.getAssets().open("signatures/signatures.json")) {
					Intrinsics.checkNotNullExpressionValue(signatureStream, "context.assets.open(\"signatures/signatures.json\")");
					byte[] signatureBytes = new byte[signatureStream.available()];
					signatureStream.read(signatureBytes);
					Charset charset = StandardCharsets.UTF_8;
					Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
					JSONObject signatureJson = new JSONObject(new String(signatureBytes, charset));
					JSONArray names = signatureJson.getJSONArray("names");
					JSONArray packages = signatureJson.getJSONArray("packages");
					int namesLength = names.length();
					// Each entry uses the same string as both display name and keyword; names get
					// kind 1 and packages get kind 2.
					for (int i = 0; i < namesLength; i++) {
						String name = names.getString(i);
						Intrinsics.checkNotNullExpressionValue(name, "names.getString(i)");
						String keyword = names.getString(i);
						Intrinsics.checkNotNullExpressionValue(keyword, "names.getString(i)");
						signatures.add(new SignatureEntry(1, name, keyword));
					}
					int packagesLength = packages.length();
					for (int i = 0; i < packagesLength; i++) {
						String name = packages.getString(i);
						Intrinsics.checkNotNullExpressionValue(name, "packages.getString(i)");
						String keyword = packages.getString(i);
						Intrinsics.checkNotNullExpressionValue(keyword, "packages.getString(i)");
						signatures.add(new SignatureEntry(2, name, keyword));
					}
				} catch (IOException | JSONException e) {
				}
				// Name keywords must match whole words and may not overlap; package keywords only
				// disallow overlaps.
				KeywordMatcherBuilder nameMatcherBuilder = new KeywordMatcherBuilder();
				SyncFlags nameOptions = (SyncFlags) nameMatcherBuilder.config;
				nameOptions.allowOverlaps = false;
				nameOptions.onlyWholeWords = true;
				KeywordMatcherBuilder packageMatcherBuilder = new KeywordMatcherBuilder();
				((SyncFlags) packageMatcherBuilder.config).allowOverlaps = false;
				Iterator signatureIterator = signatures.iterator();
				while (signatureIterator.hasNext()) {
					SignatureEntry signature = (SignatureEntry) signatureIterator.next();
					int kind = signature.kind;
					String keyword = signature.keyword;
					// Entries of any other kind are dropped.
					if (kind == 2) {
						((LinkedList) packageMatcherBuilder.keywords).add(new AbstractMap.SimpleEntry(keyword, signature));
					} else if (kind == 1) {
						((LinkedList) nameMatcherBuilder.keywords).add(new AbstractMap.SimpleEntry(keyword, signature));
					}
				}
				// Both tries are built once here and reused for every app.
				appMatcher.nameTrie = nameMatcherBuilder.build();
				appMatcher.packageTrie = packageMatcherBuilder.build();
				ArrayList appThreats = new ArrayList();
				// Keeps launchable apps, then only the non-system ones among them.
				Iterator installedIterator = InstalledAppScanner.getInstalledApps(fullTestActivity, true, 1, false, false).iterator();
				ArrayList launchableApps = new ArrayList();
				while (installedIterator.hasNext()) {
					Object installed = installedIterator.next();
					if (((InstalledApp) installed).launchable) {
						launchableApps.add(installed);
					}
				}
				ArrayList userApps = new ArrayList();
				Iterator launchableIterator = launchableApps.iterator();
				while (launchableIterator.hasNext()) {
					Object launchable = launchableIterator.next();
					if (!((InstalledApp) launchable).system) {
						userApps.add(launchable);
					}
				}
				int appCount = userApps.size();
				Iterator userAppIterator = userApps.iterator();
				int appIndex = 0;
				while (userAppIterator.hasNext()) {
					Object next = userAppIterator.next();
					int nextIndex = appIndex + 1;
					// nextIndex becomes negative only after int overflow, so this guard trips only
					// past Integer.MAX_VALUE apps.
					if (appIndex < 0) {
						throw new ArithmeticException("Index overflow has happened.");
					}
					InstalledApp app = (InstalledApp) next;
					// A cleared running flag ends the app loop, and the check after the loop then
					// skips the result screen.
					if (!fullTestActivity.running) {
						break;
					}
					// Percent of apps done before this one. For example, index 3 of 16 gives 300 /
					// 16 = 18. appCount is at least 1 here because the loop body only runs for a
					// non-empty list.
					int percent = (appIndex * 100) / appCount;
					fullTestActivity.runOnUiThread(new AppProgressRunnable(percent, 1, fullTestActivity, app));
					Intrinsics.checkNotNullParameter(app, "app");
					AppThreatChecker checker = new AppThreatChecker(app, appMatcher);
					ArrayList findings = checker.findings;
					InstalledApp checkedApp = checker.app;
					String appName = checkedApp.getAppName();
					SignatureMatcher keywordMatcher = checker.matcher;
					// Name and package hits go into the checker's findings list, which the archive
					// scans below also fill.
					findings.addAll((Collection) AnimationUtils2.matchWithDefaults(keywordMatcher, appName, 1, false, 4));
					findings.addAll((Collection) keywordMatcher.find(2, checkedApp.getAppPackage(), true));
					ScanResult scanResult;
					// A direct name or package hit sets level 3 without opening the APK.
					if (!findings.isEmpty()) {
						scanResult = new ScanResult(findings, 3);
					} else {
						ZipArchive zipArchive = null;
						try {
							String apkPath = checkedApp.apkPath;
							if (apkPath == null) {
								// The exception thrown here is caught below, which leaves
								// zipArchive null, so a missing path skips the archive scans.
								Intrinsics.throwUninitializedPropertyAccessException("apkPath");
								throw null;
							}
							zipArchive = new ZipArchive(apkPath);
						} catch (Exception e) {
						}
						if (zipArchive != null) {
							try {
								checker.scanArchive(zipArchive);
								// Entry and content scans run only when scanArchive leaves
								// archiveStatus at 2.
								if (checker.archiveStatus == 2) {
									checker.scanEntries(zipArchive);
									checker.scanContents(zipArchive);
								}
							} catch (Throwable th) {
								// On a scan failure the archive goes to closeFinally with the
								// error before it is rethrown, which ends the whole job; the
								// normal path closes it below.
								AnimationUtils2.closeFinally(zipArchive, th);
								throw th;
							}
							AnimationUtils2.closeFinally(zipArchive, null);
						}
						int findingCount = findings.size();
						// Level from finding count: 0 gives 1, 1 to 10 give 2, 11 or more give 3.
						// For example, 4 findings give 2 and 12 give 3.
						int level = findingCount == 0 ? 1 : (1 <= findingCount && findingCount < 11) ? 2 : 3;
						scanResult = new ScanResult(findings, level);
					}
					// Only level-3 apps are reported. The label uses the name of the first match,
					// cast to SignatureEntry.
					if (scanResult.level == 3) {
						String label = fullTestActivity.getString(2131886158, ((SignatureEntry) ((List) scanResult.matches).get(0)).name);
						AppThreatEntry threatEntry = new AppThreatEntry();
						threatEntry.info = app;
						threatEntry.label = label;
						appThreats.add(threatEntry);
					}
					try {
						// Waits 200 ms after each app, so n apps add at least n × 0.2 s; an
						// interrupt only ends the wait early.
						Thread.sleep(200L);
					} catch (InterruptedException e) {
					}
					appIndex = nextIndex;
				}
				// If threats were found and the run was not stopped, the app results open in their
				// own screen, this activity finishes, and the file stage never runs.
				if (fullTestActivity.running && !appThreats.isEmpty()) {
					Intent intent = new Intent(fullTestActivity, AppThreatActivity.class);
					intent.putExtra("threats", appThreats);
					fullTestActivity.startActivity(intent);
					fullTestActivity.finish();
					fullTestActivity.running = false;
					return Unit.INSTANCE;
				}
				fullTestActivity.runOnUiThread(new StepRunnable(fullTestActivity, 0));
				if (fullTestActivity.running) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
					}
					if (fullTestActivity.running) {
						File externalStorageDirectory = Environment.getExternalStorageDirectory();
						ArrayList storageFiles = new ArrayList();
						// listFiles returns null when the root can't be listed, and then no files
						// are scanned.
						File[] rootFiles = externalStorageDirectory.listFiles();
						if (rootFiles != null) {
							// Breadth-first walk in which each directory appends its children at
							// the tail of the queue. Directories named DCIM are skipped at any
							// depth, and only files that are both readable and writable are kept.
							LinkedList pendingFiles = new LinkedList(Arrays.asList(Arrays.copyOf(rootFiles, rootFiles.length)));
							while (!pendingFiles.isEmpty()) {
								File file = (File) pendingFiles.remove();
								if (file.isDirectory() && !file.getName().equals(Environment.DIRECTORY_DCIM)) {
									File[] childFiles = file.listFiles();
									if (childFiles != null) {
										pendingFiles.addAll(Arrays.asList(childFiles));
									}
								} else if (file.canRead() && file.canWrite()) {
									storageFiles.add(file);
								}
							}
						}
						ArrayList fileThreats = new ArrayList();
						int fileCount = storageFiles.size();
						Iterator fileIterator = storageFiles.iterator();
						// Counting starts at 1, so with 200 files the first shows 100 / 200 = 0
						// and the last shows 100. fileCount is non-zero whenever the loop body
						// runs.
						int fileIndex = 1;
						while (fileIterator.hasNext()) {
							File file = (File) fileIterator.next();
							if (!fullTestActivity.running) {
								break;
							}
							int filePercent = (fileIndex * 100) / fileCount;
							fullTestActivity.runOnUiThread(new ProgressRunnable(fullTestActivity, filePercent, fileIndex, fileCount, file, 0));
							// One shared buffer is reused for every file and zeroed before each
							// scanned file. Bytes past read in a short chunk remain but are not
							// scanned.
							byte[] buffer = SignatureDatabase.buffer;
							String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
							MalwareSignature match = null;
							// Files whose extension is in the media list are never read and never
							// match.
							if (!SignatureDatabase.mediaExtensions.contains(extension)) {
								Arrays.fill(buffer, (byte) 0);
								// Knuth-Morris-Pratt search for each fingerprint in every 4096-byte chunk of the file;
								// each fingerprint's match length carries over to the next chunk.
								int[] carried = new int[SignatureDatabase.contentSignatures.size()];
								try (FileInputStream stream = new FileInputStream(file)) {
									int read;
									search:
									while ((read = stream.read(buffer)) != -1) {
										Iterator fingerprintIterator = SignatureDatabase.contentSignatures.iterator();
										for (int index = 0; fingerprintIterator.hasNext(); index++) {
											MalwareSignature fingerprint = (MalwareSignature) fingerprintIterator.next();
											byte[] pattern = fingerprint.data;
											// prefix[i] is the length of the longest proper prefix
											// of the pattern that ends at i; for bytes A B A B it
											// is 0, 0, 1, 2. The table is rebuilt for each
											// fingerprint on every chunk.
											int[] prefix = new int[pattern.length];
											int matched = 0;
											for (int i = 1; i < pattern.length; i++) {
												while (matched > 0 && pattern[matched] != pattern[i]) {
													matched = prefix[matched - 1];
												}
												if (pattern[matched] == pattern[i]) {
													matched++;
												}
												prefix[i] = matched;
											}
											// length goes on from the end of the previous chunk, so
											// a pattern that spans two chunks is found. Only the
											// bytes this read returned are scanned.
											int offset = 0;
											int length = carried[index];
											while (offset < read) {
												// On a mismatch, length falls back along the prefix
												// table. For example, with A B A B matched to 3 and
												// next byte A, length drops to prefix[2] = 1, then
												// to 0, and the A match leaves it at 1.
												while (length > 0 && pattern[length] != buffer[offset]) {
													length = prefix[length - 1];
												}
												if (pattern[length] == buffer[offset]) {
													length++;
												}
												// The first complete fingerprint ends scanning of
												// the whole file, not only this chunk.
												if (length == pattern.length) {
													match = fingerprint;
													break search;
												}
												offset++;
											}
											// Saved for the next chunk. For example, a 4-byte
											// fingerprint with 3 bytes matched at this chunk's end
											// completes on the next chunk's first byte if that
											// byte matches.
											carried[index] = length;
										}
									}
								} catch (IOException e) {
									// A failure to open or read the file reports no match for it.
									match = null;
								}
							}
							if (match != null) {
								FileEntry fileEntry = new FileEntry();
								// Each flagged file starts selected and carries the matched
								// fingerprint's name.
								fileEntry.selected = true;
								fileEntry.file = file;
								fileEntry.name = match.name;
								fileThreats.add(fileEntry);
							}
							try {
								// Waits 40 ms per file, so 1,000 files add at least 40 s.
								Thread.sleep(40L);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							fileIndex++;
						}
						// Same exit as the app stage: open the file results, finish this activity
						// and stop.
						if (fullTestActivity.running && !fileThreats.isEmpty()) {
							Intent intent = new Intent(fullTestActivity, FileThreatActivity.class);
							intent.putExtra("threats", fileThreats);
							fullTestActivity.startActivity(intent);
							fullTestActivity.finish();
							fullTestActivity.running = false;
							return Unit.INSTANCE;
						}
						// Step 1 is posted unconditionally. Step 2 follows only if running holds
						// before and after a one-second pause, and step 3 comes after a further
						// 1.5 s, checked only before that pause.
						fullTestActivity.runOnUiThread(new StepRunnable(fullTestActivity, 1));
						if (fullTestActivity.running) {
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException e) {
							}
							if (fullTestActivity.running) {
								fullTestActivity.runOnUiThread(new StepRunnable(fullTestActivity, 2));
								if (fullTestActivity.running) {
									try {
										Thread.sleep(1500L);
									} catch (InterruptedException e) {
									}
									fullTestActivity.runOnUiThread(new StepRunnable(fullTestActivity, 3));
								}
							}
						}
					}
				}
				returnValue = Unit.INSTANCE;
				break;
			case 2:
				ArrayList unsafeItems = new ArrayList();
				OblaViaActivity oblaViaActivity = (OblaViaActivity) owner;
				ArrayList candidateApps = InstalledAppScanner.getInstalledAppsWithDefaults(4, oblaViaActivity, true);
				ArrayList riskyApps = new ArrayList();
				for (Object next : candidateApps) {
					InstalledApp installedApp = (InstalledApp) next;
					boolean trusted;
					// System apps are never collected. Others are skipped for source 2, always
					// collected for 3 or 4, and otherwise collected unless the installer equals
					// the literal below.
					if (!installedApp.system) {
						int installSource = installedApp.installSource;
						if (installSource == 2) {
							trusted = true;
						} else if (installSource == 3 || installSource == 4) {
							trusted = false;
						} else {
							trusted = Intrinsics.areEqual(installedApp.installer, "com.android.vending");
						}
					} else {
						trusted = true;
					}
					if (!trusted) {
						riskyApps.add(next);
					}
				}
				Iterator riskyIterator = riskyApps.iterator();
				while (riskyIterator.hasNext()) {
					InstalledApp riskyApp = (InstalledApp) riskyIterator.next();
					unsafeItems.add(new UnsafeAppItem(oblaViaActivity, riskyApp, riskyApp.getIcon(oblaViaActivity)));
				}
				// All items are built off the UI thread and handed over together in one post.
				oblaViaActivity.runOnUiThread(new UiRunnable(oblaViaActivity, 7, unsafeItems));
				returnValue = Unit.INSTANCE;
				break;
			default:
				Intrinsics.checkNotNullParameter(owner, "<this>");
				ViewModelProvider.NewInstanceFactory vmFactory = new ViewModelProvider.NewInstanceFactory();
				ViewModelStore vmStore = owner.getViewModelStore();
				Intrinsics.checkNotNullParameter(vmStore, "store");
				// Returns the SavedStateHandlesVM stored under this fixed key in the owner's
				// ViewModelStore; NewInstanceFactory creates it on the first request, and later
				// requests get the same instance.
				returnValue = new ViewModelProvider(vmStore, vmFactory).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
				break;
		}
		return returnValue;
	}
}
