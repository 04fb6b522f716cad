/*
 * Spring service for class-replacement requests, each linked to a cancelled LY_AGENDA entry
 * through AGENDA_CANCELADA. reporAula settles a request after an access check in ServicoHades. It
 * either records a refusal, or it creates a new entry through ServicoAgenda, saves that entry's
 * code and a confirmed status on the request, and then marks the cancelled entry through
 * ServicoAgendaDAO and ServicoAgenda. The request is saved with alterar, with the same object
 * passed as both old and new state.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteReposicaoAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;
import techne.lyceum.util.Validacoes;

/**
 * Serviço de Docente_reposicao_aula - Reposição de Aula
 * 
 */
@Service ("ServicoDocenteReposicaoAulaDAO")
public class ServicoDocenteReposicaoAulaDAOImpl extends ServicoDocenteReposicaoAulaDAOBase implements ServicoDocenteReposicaoAulaDAO
{
	@Autowired
	ServicoHades servicoHades;
	
	@Autowired
	ServicoAgenda servicoAgenda;

	@Autowired
	ServicoAgendaDAO servicoAgendaDAO;

	@Override 
	protected void validarOperacao(Ly_docente_reposicao_aula entidadeVelha, Ly_docente_reposicao_aula entidadeNova, OperacaoDAO operacao)
	{
		
	}
	
	@Override
	public List<Ly_docente_reposicao_aula> listarReposicaoesDocente(Long numFunc, Date dataInicio, Date dataFim, String unidade, boolean exibirTodos){
		
		// The inner join adds the cancelled class's date and times under the *_AULA_CANCELADA
		// aliases; a request whose AGENDA_CANCELADA has no LY_AGENDA row is left out.
		String sql = " select rep.*, a.DATA DT_AULA_CANCELADA, a.HORA_INICIO HORA_INI_AULA_CANCELADA, \n" +
					 " a.HORA_FIM HORA_FIM_AULA_CANCELADA \n" +
					 " From LY_DOCENTE_REPOSICAO_AULA rep \n" + 
					 " INNER JOIN LY_AGENDA a ON  rep.AGENDA_CANCELADA = a.AGENDA \n" +
					 " Where 1 = 1 ";
		
		DataMap params = new DataMap();
		
		// Unless exibirTodos is true, only requests still waiting for release are listed.
		if (!exibirTodos){
			sql += " AND rep.STATUS = 'Aguardando Liberação' ";
		}
			
		if (!Validacoes.ehNullOuVazio(numFunc)){
			sql += " AND rep.NUM_FUNC = :numFunc ";
			params.put("numFunc", numFunc);
		}
			
		// Both date bounds are inclusive and apply to the replacement date, not to the cancelled
		// class's date.
		if (!Validacoes.ehNullOuVazio(dataInicio)){
			sql += " AND rep.DT_AULA_REPOSICAO >= :dataInicio ";
			params.put("dataInicio", dataInicio);
		}
		
		if (!Validacoes.ehNullOuVazio(dataFim)){
			sql += " AND rep.DT_AULA_REPOSICAO <= :dataFim ";
			params.put("dataFim", dataFim);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)){
			sql += " AND rep.UNIDADE_AULA_REPOSICAO = :unidade ";
			params.put("unidade", unidade);
		}
		
		
		sql += " ORDER BY rep.DT_AULA_REPOSICAO ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_docente_reposicao_aula.class);
		
	}
	
	@Override
	public Ly_docente_reposicao_aula obter(Long id){
		
		// A null id is rejected before any query runs.
		Validacoes.validarCampoObrigatorio(id, "ID da Reposição");	
		
		String sql = " select rep.* From LY_DOCENTE_REPOSICAO_AULA rep where ID_DOCENTE_REPOSICAO_AULA = :id  ";
				
		DataMap params = new DataMap();
		params.put("id", id);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_docente_reposicao_aula.class);
		
	}

	@Override
	public void reporAula(boolean aceitarReposicao, Ly_docente_reposicao_aula rep, String usuario, String tipoAtividade, String ocorrencia, String motivo, Short minutos, Long substituto, String motivoSubst){
		
		// The check comes before any change, so a user without this transaction alters nothing.
		if (!servicoHades.acessoTransacao("Lyceum", "Agenda Reposicao", null, false)){
			throw new LyceumException("Usuário precisa ter acesso à transação Agenda Reposicao para realizar esta operação.");
		}
		
		Ly_agenda novaAgenda = new Ly_agenda();
		
		if (aceitarReposicao){
			// The new entry takes its subject, class, term, date, times, shift, unit, room and
			// teacher from the request's replacement fields, and its REPOSICAO points back to the
			// cancelled entry.
			novaAgenda.setDisciplina(rep.getDisciplina());
			novaAgenda.setTurma(rep.getTurma());
			novaAgenda.setAno(rep.getAno());
			novaAgenda.setSemestre(rep.getSemestre());
			novaAgenda.setData(rep.getDt_aula_reposicao());
			novaAgenda.setHora_inicio(rep.getHora_ini_aula_reposicao());
			novaAgenda.setHora_fim(rep.getHora_fim_aula_reposicao());
			novaAgenda.setTurno(rep.getTurno_aula_reposicao());
			novaAgenda.setFaculdade(rep.getUnidade_aula_reposicao());
			novaAgenda.setDependencia(rep.getDependencia_aula_reposicao());
			novaAgenda.setNum_func(rep.getNum_func());
			novaAgenda.setTipo_atividade(tipoAtividade);
			novaAgenda.setOcorrencia(ocorrencia);
			novaAgenda.setMotivo(motivo);
			novaAgenda.setMinutos(minutos);
			novaAgenda.setNum_func_subst(substituto);
			novaAgenda.setMotivo_subst(motivoSubst);
			novaAgenda.setReposicao(rep.getAgenda_cancelada());
			novaAgenda.setCancelada("N");
			novaAgenda.setEvento_cump("N");
			novaAgenda.setGera_lista("N");
			novaAgenda.setConfirmada("S");
			// The comparison ignores case. Any other type, null included, is described as an
			// advance of the class.
			if ("Reposição".equalsIgnoreCase(rep.getTipo_solicitacao())){
				novaAgenda.setDescricao("Reposição da aula " + rep.getAgenda_cancelada() );
			} else {
				novaAgenda.setDescricao("Antecipação da aula " + rep.getAgenda_cancelada());
			}
			
			
			// The entry is created first because its returned code is what the request stores as
			// AGENDA_REPOSICAO.
			Long codAgendaNova = servicoAgenda.cadastrarAgenda(novaAgenda, true);
			
			//Conferir registro da agenda antiga - marcar como cancelada.
			rep.setAgenda_reposicao(codAgendaNova);
			rep.setDt_atualizacao(new Date());
			rep.setStatus("Confirmada");
			rep.setUsuario(usuario);
			alterar(rep, rep);
	
			// The cancelled entry is loaded and flagged only after the request has been saved.
			Ly_agenda agendaVelha = servicoAgendaDAO.obter(rep.getAgenda_cancelada());
			agendaVelha.setCancelada("S");
			
			servicoAgenda.alterarAgenda(agendaVelha, false);
			
			
		} else {
			// A refusal changes only the request; no schedule entry is created or changed.
			rep.setDt_atualizacao(new Date());
			rep.setStatus("Negada");
			rep.setUsuario(usuario);
			alterar(rep, rep);
		}
		
	
		
		
	}
}
