/*
 * Declares group-based class creation: validating a group's class series, validating one auxiliary
 * class, and creating classes for listed groups.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

public interface ServicoAssistenteCriacaoTurmasPorGrupo {	

	String validarTurmaSerieCriacaoTurmas(Long codGrupo);

	String validarTurmaCriacaoTurmas(Long idTurmaAux);

	void executarProcessoCriacaoTurmas(List<Long> listaCodGruposTurmaDestAux, String codUsuario, Long idProcesso);

}
