package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoAssistenteCriacaoTurmas;
import techne.lyceum.util.Validacoes;

/**
 * Classe que implementa o servico de negocio referente ao assistente para 
 * a criação de turmas.
 */
@Service("servicoAssistenteCriacaoTurmas")
public class ServicoAssistenteCriacaoTurmasImpl 
	implements ServicoAssistenteCriacaoTurmas {
	
	/**
	 * Spring injects these three services. This class holds no state of its own and only routes
	 * each call according to the assistant type.
	 */
	@Autowired private ServicoAssistenteCriacaoTurmasAuxiliar servicoAssistenteCriacaoTurmasAuxiliar;
	@Autowired private ServicoAssistenteCriacaoTurmasPorGrupo servicoAssistenteCriacaoTurmasPorGrupo;
	@Autowired private ServicoAssistenteCriacaoTurmasPorDisciplina servicoAssistenteCriacaoTurmasPorDisciplina;
	
	/**
	 * Metodo de servico que lista os processos de criacao de turmas.
	 *  
	 * @param codUsuario
	 * @return
	 */
	@Override
	public List<DataMap> listarProcessosCriacaoTurmas(String codUsuario){
		// Listing processes and fetching their output file do not depend on the assistant type, so
		// both go straight to the auxiliary service.
		return servicoAssistenteCriacaoTurmasAuxiliar.listarProcessosCriacaoTurmas(codUsuario);
	}
	
	/**
	 * Metodo de servico que recupera o arquivo de saida do processo de criacao 
	 * de turmas.
	 * 
	 * @param idProcesso
	 * @return
	 */
	@Override
	public DataMap obterArquivoSaidaCriacaoTurmas(Long idProcesso){
		return servicoAssistenteCriacaoTurmasAuxiliar.obterArquivoSaidaCriacaoTurmas(idProcesso);
	}
	
	/**
	 * Metodo de servico que realiza as validacoes da turma durante o processo 
	 * de criacao de turmas.
	 * 
	 * @param tipo
	 * @param codGrupoAux
	 * @return
	 */
	@Override
	public String validarTurmaSerieCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long codGrupoAux){
		// VALIDA O CAMPO OBRIGATORIO:
		Validacoes.validarCampoObrigatorio(tipo, 
				"Tipo do Assistente de Criação de Turmas");
		
		// VALIDA A TURMA:
		if(tipo.equals(TipoAssistenteCriacaoTurmas.GrupoDisciplinas)){
			// Only the group type has a series-level check. DisciplinasAvulsas, and any other
			// type, return null, which here carries no validation message.
			return servicoAssistenteCriacaoTurmasPorGrupo.validarTurmaSerieCriacaoTurmas(codGrupoAux);
		}else if(tipo.equals(TipoAssistenteCriacaoTurmas.DisciplinasAvulsas)){
			return null;
		}
		
		return null;
	}
	
	/**
	 * Metodo de servico que realiza as validacoes da turma durante o processo 
	 * de criacao de turmas.
	 * 
	 * @param tipo
	 * @param idTurmaAux
	 * @return
	 */
	@Override
	public String validarTurmaCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, Long idTurmaAux){
		// VALIDA O CAMPO OBRIGATORIO:
		Validacoes.validarCampoObrigatorio(tipo, 
				"Tipo do Assistente de Criação de Turmas");
		
		// VALIDA A TURMA:
		if(tipo.equals(TipoAssistenteCriacaoTurmas.GrupoDisciplinas)){
			// A type outside both branches also yields null, which is the same result as a turma
			// that passed every check.
			return servicoAssistenteCriacaoTurmasPorGrupo.validarTurmaCriacaoTurmas(idTurmaAux);
		}else if(tipo.equals(TipoAssistenteCriacaoTurmas.DisciplinasAvulsas)){
			return servicoAssistenteCriacaoTurmasPorDisciplina.validarTurmaCriacaoTurmas(idTurmaAux);
		}
		
		return null;
	}
	
	/**
	 * Metodo de servico que dispara o processo de criacao de turmas.
	 * 
	 * @param tipo
	 * @param listaIDsAux
	 * @param codUsuario
	 * @param idProcesso 
	 */
	@Override
	@Transactional
	public void executarProcessoCriacaoTurmas(TipoAssistenteCriacaoTurmas tipo, List<Long> listaIDsAux, String codUsuario, Long idProcesso){
		// VALIDA O CAMPO OBRIGATORIO:
		Validacoes.validarCampoObrigatorio(tipo, 
				"Tipo do Assistente de Criação de Turmas");
		
		// EXECUTA O PROCESSO DE ACORDO COM O TIPO PASSADO:
		if(tipo.equals(TipoAssistenteCriacaoTurmas.GrupoDisciplinas)){
			// If tipo matches neither branch, nothing runs and the process record for idProcesso
			// is left unchanged.
			servicoAssistenteCriacaoTurmasPorGrupo.executarProcessoCriacaoTurmas(listaIDsAux, codUsuario, idProcesso);
		}else if(tipo.equals(TipoAssistenteCriacaoTurmas.DisciplinasAvulsas)){
			servicoAssistenteCriacaoTurmasPorDisciplina.executarProcessoCriacaoTurmas(listaIDsAux, codUsuario, idProcesso);
		}
	}
	
}
