/*
 * Turns Cicerone navigation commands into activity starts and fragment transactions in a single
 * container. applyCommands flushes pending transactions and copies the back stack entry names into
 * localStackCopy, then applies each command in order. forward, replace, back and backTo update
 * that copy with every transaction, because commits run later and the fragment manager would lag
 * within a batch. Subclasses supply createActivityIntent and createFragment, which are tried in
 * that order for each key; a key that yields neither throws.
 */
package ru.zenlelix.topcontrol.ui.common.cicerone

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.LinkedList
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * AndroidX port of Cicerone's SupportAppNavigator. A screen key opens the activity that
 * createActivityIntent gives for it; otherwise the fragment from createFragment is shown in the
 * container. Fragment back stack entries are named by their screen keys.
 */
abstract class SupportAppNavigator(
        private val activity: FragmentActivity,
        private val containerId: Int
) : Navigator {

    /**
     * Taken once at construction, so the navigator stays tied to this activity's fragment manager.
     */
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** The screen keys of the back stack, kept in step while a batch of commands is applied. */
    private val localStackCopy = LinkedList<String>()

    /**
     * A non-null intent takes priority over createFragment; null means the key names a fragment
     * screen.
     */
    abstract fun createActivityIntent(context: Context?, screenKey: String, data: Any?): Intent?

    abstract fun createFragment(screenKey: String, data: Any?): Fragment?

    override fun applyCommands(commands: Array<Command>) {
        // Without this flush, transactions committed by an earlier batch might not be on the back
        // stack yet, and the copy built below would miss them.
        fragmentManager.executePendingTransactions()
        localStackCopy.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            // An unnamed entry is kept as an empty string, so the copy's size still equals the
            // entry count.
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name ?: "")
        }
        commands.forEach { applyCommand(it) }
    }

    protected open fun applyCommand(command: Command) {
        // A command of any other type matches no branch and is ignored.
        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command.screenKey)
            is Back -> back()
        }
    }

    private fun forward(command: Forward) {
        // An activity screen opens on top, and the fragment stack and its copy stay unchanged.
        val intent = createActivityIntent(activity, command.screenKey, command.transitionData)
        if (intent != null) {
            startActivity(intent)
            return
        }
        val fragment = createFragment(command.screenKey, command.transitionData)
                ?: return unknownScreen(command.screenKey)
        // The entry is named by the key so that backTo can later pop back to it by name.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(command.screenKey)
                .commit()
        // Mirrors the entry that the commit will add, so a later command in the same batch sees
        // it.
        localStackCopy.add(command.screenKey)
    }

    private fun replace(command: Replace) {
        val intent = createActivityIntent(activity, command.screenKey, command.transitionData)
        if (intent != null) {
            startActivity(intent)
            // The current activity is finished, so the new activity takes its place rather than
            // sitting above it.
            activity.finish()
            return
        }
        val fragment = createFragment(command.screenKey, command.transitionData)
                ?: return unknownScreen(command.screenKey)
        // The top entry is popped and a new one is pushed under the new key, so back returns to
        // the screen below the replaced one.
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(command.screenKey)
                    .commit()
            localStackCopy.add(command.screenKey)
        } else {
            // With an empty stack the root fragment is swapped without an entry, so back still
            // finishes the activity.
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commit()
        }
    }

    private fun back() {
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        } else {
            activity.finish()
        }
    }

    /** A null key, or a key not in the back stack, returns to the root screen. */
    private fun backTo(screenKey: String?) {
        // Example: with copy [A, B, C], backTo(B) finds index 1, trims the copy to [A, B] and pops
        // the entries above B; backTo(D) finds -1 and clears down to the root.
        val index = if (screenKey == null) -1 else localStackCopy.indexOf(screenKey)
        if (index == -1) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the root
            // fragment that never had one.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            localStackCopy.clear()
        } else {
            while (localStackCopy.size > index + 1) localStackCopy.removeLast()
            // Flag 0 keeps the entry named screenKey, matching the trimmed copy whose last element
            // is that key.
            fragmentManager.popBackStack(screenKey, 0)
        }
    }

    /** An intent that no installed activity handles is dropped. */
    private fun startActivity(intent: Intent) {
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun unknownScreen(screenKey: String) {
        // Although it sits in return position, this always throws, so neither forward nor replace
        // goes on after it.
        throw RuntimeException("Can't create a screen for passed screenKey: $screenKey")
    }
}
