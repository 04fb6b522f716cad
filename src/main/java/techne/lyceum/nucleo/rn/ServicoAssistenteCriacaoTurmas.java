/*
 * Declares the turma-creation assistant. Processes are listed per user, validated per
 * TipoAssistenteCriacaoTurmas against a group or turma id, run with a list of Long ids, and their
 * output is fetched by process id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;

public interface ServicoAssistenteCriacaoTurmas {

	List<DataMap> listarProcessosCriacaoTurmas(String codUsuario);

	DataMap obterArquivoSaidaCriacaoTurmas(Long idProcesso);

	String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long codGrupoAux);

	String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long idTurmaAux);
	
	void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, List<Long> params, String usuario, Long codProceso);

}
