/*
 * Declares validation of one standalone discipline offering and class creation from a list of
 * offering IDs.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

public interface ServicoAssistenteCriacaoTurmasPorDisciplina {

	String validarTurmaCriacaoTurmas(Long id);

	void executarProcessoCriacaoTurmas(List<Long> listaIDsDisciplinasTurmaDestAux, String codUsuario, Long idProcesso);
}
