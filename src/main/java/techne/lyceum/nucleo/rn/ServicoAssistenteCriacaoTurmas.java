package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;

/**
 * Lists, validates and runs class-creation processes by assistant type.
 */
public interface ServicoAssistenteCriacaoTurmas {

	List<DataMap> listarProcessosCriacaoTurmas(String nomeUsuario);

	DataMap obterArquivoSaidaCriacaoTurmas(Long processo);

	String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long ste);

	String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long turma);
	
	/**
	 * params holds the codes of the items to process, and codProceso names the process.
	 */
	void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, List<Long> params, String usuario, Long codProceso);

}
