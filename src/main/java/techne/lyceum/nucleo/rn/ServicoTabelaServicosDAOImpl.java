/*
 * Reads service-catalogue rows from Ly_tabela_servicos and validates them before they are saved.
 * The reads run as SQL through getRepositorio(), which comes from the base class. They fetch one
 * service by code, all services, the services flagged for payment before execution, the
 * service-type items, and the non-solicitable services with a display label added. validarOperacao
 * overrides a hook of the base class and is the only place with write rules. On insert or update
 * of a service whose solicitavel is "S", it runs its checks in a fixed order and throws
 * LyceumException with a message key at the first failure, so later rules never run for that save.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTabelaServicosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_servico_online;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registers the bean under the name "ServicoTabelaServicosDAO", so lookups by bean name must use
 * this exact string rather than the class name.
 */
@Service("ServicoTabelaServicosDAO")
public class ServicoTabelaServicosDAOImpl 
extends ServicoTabelaServicosDAOBase implements ServicoTabelaServicosDAO {

	
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	public ServicoTabelaServicosDAOImpl(){
		super();
	}
	
	
	@Override
	public Ly_tabela_servicos listar(String servico) {
		
		// Unlike obter, this lookup rejects a null or empty code before any query runs; the label
		// is the field name shown in the required-field message.
		Validacoes.validarCampoObrigatorio(servico, "Código do Serviço");
		
		String sql = "SELECT * FROM Ly_tabela_servicos where servico = :servico";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("servico", servico);
		
		// Maps the single matching row into a Ly_tabela_servicos; the code is bound as a named
		// parameter, not concatenated into the SQL.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql,params, Ly_tabela_servicos.class);
	}

	@Override
	public List<Ly_tabela_servicos> listar() {
		String sql = "SELECT * FROM Ly_tabela_servicos ORDER BY SERVICO";
		return getRepositorio().buscarSQLDTO(sql, Ly_tabela_servicos.class);
	}
	
	@Override
	public List<Ly_tabela_servicos> listar$pagamentoPreExecucao() {
		// Only rows whose PAGAMENTO_PRE_EXECUCAO is exactly 'S' are returned, ordered by service
		// code like the full listing.
		String sql = "SELECT * FROM Ly_tabela_servicos where PAGAMENTO_PRE_EXECUCAO = 'S' ORDER BY SERVICO";
		return getRepositorio().buscarSQLDTO(sql, Ly_tabela_servicos.class);
	}

	@Override
	public Ly_tabela_servicos obter(String servico) {
		// Same query as listar(String) but without the required-field check, so a null or empty
		// code goes straight to the repository.
		String sql = "SELECT * FROM Ly_tabela_servicos where servico = :servico";
		
		DataMap param = new DataMap();
		param.put("servico", servico);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_tabela_servicos.class );
	}
	
	@Override
	public Ly_tabela_servicos obter$pagamentoPreExecucao(String servico) {
		// Returns the service only when it also carries the pre-execution payment flag 'S', so a
		// valid code without the flag gives no row.
		String sql = "SELECT * FROM Ly_tabela_servicos where servico = :servico and PAGAMENTO_PRE_EXECUCAO = 'S'";
		
		DataMap param = new DataMap();
		param.put("servico", servico);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_tabela_servicos.class );
	}

	/**
	 * Regras de Serviço para Inserir e Update de serviços solicitáveis - Serviço De Atendimento.
	 * 
	 */
	@Override
	protected void validarOperacao(Ly_tabela_servicos entidadeVelha, Ly_tabela_servicos entidadeNova, OperacaoDAO operacao) {

		// Both variables are reused by every lookup below; each check assigns fresh values before
		// running its query, so no parameters leak between queries.
		String sql = null;
		Map<String, Object> params = null;
		
		
		// Prefix for most message keys. For example, the rule "docente.possui.custo" becomes
		// "ServicoTabelaServicosDAO.validarOperacao.campo.docente.possui.custo". The
		// servico.nao.solicitavel keys below are built without it.
		String tag = "campo.";
		
		// Only inserts and updates are checked; any other operation leaves this method without a
		// check.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Every rule below applies only when the new row is solicitable ("S"); a row with any
			// other value is saved without these checks.
			if(Validacoes.compareString(entidadeNova.getSolicitavel(), "S")) {
				// The base-class field validation runs first, so its errors are reported before
				// any rule of this method.
				validarCampos(entidadeVelha, entidadeNova, operacao);
				
				//validar os campos do docente
				if (!Validacoes.ehNullOuVazio(entidadeNova.getDocente()) && Validacoes.compareString(entidadeNova.getDocente(), "S")) {
					
					// A teacher service may have no cost or a zero cost. compareTo is used so that
					// 0.00 and 0 both count as zero, whereas BigDecimal.equals would treat them as
					// different because of scale.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getCusto_unitario()) && entidadeNova.getCusto_unitario().compareTo(BigDecimal.ZERO) != 0) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.custo"));
					}
						
					// A teacher service must not carry a billing code (codigo_lanc), nor any of
					// the flags checked next.
					if(!Validacoes.ehNullOuVazio(entidadeNova.getCodigo_lanc())) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.codigo_lanc"));
					}
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getPagamento_pre_execucao()) && Validacoes.compareString(entidadeNova.getPagamento_pre_execucao(), "S")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.pagamento_pre_execucao"));
					}
					
					// existeId looks up Ly_servico_online using the service code as its id, so any
					// online entry for this service blocks the teacher setting.
					if(getRepositorio().existeId(entidadeNova.getServico(), Ly_servico_online.class)) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.html.associado"));
					}
					
					if(!Validacoes.ehNullOuVazio(entidadeNova.getImprime_via_web()) && Validacoes.compareString(entidadeNova.getImprime_via_web(), "S")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.imprime_via_web"));
					}
						
					if(!Validacoes.ehNullOuVazio(entidadeNova.getExige_autorizacao()) && Validacoes.compareString(entidadeNova.getExige_autorizacao(), "S")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "docente.possui.exige_autorizacao"));
					}
					
				}
				
				// A student service needs a billing code. When a code is present, the else branch
				// checks it whether or not the service is for students.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()) && 
						Validacoes.compareString(entidadeNova.getAluno(), "S") && 
							Validacoes.ehNullOuVazio(entidadeNova.getCodigo_lanc())) {
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.nao.informado"));
				} else if(!Validacoes.ehNullOuVazio(entidadeNova.getCodigo_lanc())){
					
					// Once a billing code is given, a unit cost becomes required.
					if(Validacoes.ehNullOuVazio(entidadeNova.getCusto_unitario())){
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.nao.possui.custo_unitario"));
					} else if(!Validacoes.ehNullOuVazio(entidadeNova.getCusto_unitario())){
						
						if(Validacoes.compareString(entidadeNova.getDocente(), "N") 
								&& Validacoes.ehNullOuVazio(entidadeNova.getCodigo_lanc())) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.nao.informado"));
						} else if(entidadeNova.getCusto_unitario().compareTo(BigDecimal.ZERO) < 0){
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "custo_uitario.menor.zero"));
						} else if(entidadeNova.getCusto_unitario().compareTo(BigDecimal.ZERO) != 0) {
							sql = "SELECT CODIGO_LANC FROM LY_COD_LANC WHERE CODIGO_LANC = :codigoLanc";
							params = new HashMap<String, Object>();
							params.put("codigoLanc", entidadeNova.getCodigo_lanc());
							// An empty result means the code does not exist in LY_COD_LANC.
							if(getRepositorio().buscarSQLDTO(sql, params, Ly_cod_lanc.class).size() <= 0){
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.invalido"));
							}
							
							// The instalment-count query repeats the existence condition; if it
							// finds no row, the error reported is the instalment key rather than
							// the invalid-code key.
							sql = "SELECT NUM_PARCELAS FROM LY_COD_LANC WHERE CODIGO_LANC = :codigoLanc";
							params = new HashMap<String, Object>();
							params.put("codigoLanc", entidadeNova.getCodigo_lanc());
							if(getRepositorio().buscarSQLDTO(sql, params, Ly_cod_lanc.class).size() <= 0) {
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.num_parcelas.menor.um"));
							} else {
								// The same query runs again to read the row, so each nonzero-cost
								// save makes three LY_COD_LANC queries.
								List<Ly_cod_lanc> parcelas = getRepositorio().buscarSQLDTO(sql, params, Ly_cod_lanc.class);
								// A null NUM_PARCELAS is accepted; only values below 1 fail, for
								// example 0.
								Integer numParcelas = parcelas.get(0).getInteger("NUM_PARCELAS");
								if(numParcelas != null && numParcelas < 1){
									throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.num_parcelas.menor.um"));
								}	                    						
							}						
						}	
					} else if(!getRepositorio().existeId(entidadeNova.getCodigo_lanc(), Ly_cod_lanc.class)){
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "codigo_lanc.invalido"));
					}
					
				}
				
				//se solicitavel e solicitavel_web forem "N" não pode ter aluno ou docente em 'S'; caso contrário, exatamente um deles deve ser 'S'
				if(!Validacoes.ehNullOuVazio(entidadeNova.getSolicitavel()) && !Validacoes.ehNullOuVazio(entidadeNova.getSolicitavel_web())) {
					if(Validacoes.compareString(entidadeNova.getSolicitavel(), "N") 
							&& Validacoes.compareString(entidadeNova.getSolicitavel_web(), "N")) {
						if(Validacoes.compareString(entidadeNova.getAluno(), "S") 
								|| Validacoes.compareString(entidadeNova.getDocente(), "S")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao.servico.nao.solicitavel"));
						}
					} else {
						// In this branch exactly one of aluno and docente must be "S". For
						// example, S/S fails at the next check and N/N fails here. A null or any
						// other value escapes both tests, as in aluno "S" with docente null.
						if(Validacoes.compareString(entidadeNova.getAluno(), "N") 
								&& Validacoes.compareString(entidadeNova.getDocente(), "N")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao.servico.nao.solicitavel"));
						} else if(Validacoes.compareString(entidadeNova.getAluno(), "S") 
								&& Validacoes.compareString(entidadeNova.getDocente(), "S")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao.servico.nao.solicitavel"));
						}
					}
				}
				
				//Validar Relatório do Serviço
				if(!Validacoes.ehNullOuVazio(entidadeNova.getGrupo_relatorio())) {
					// A report group needs a report name; the block at the next check enforces the
					// reverse, so group and report are either both given or both absent.
					if(Validacoes.ehNullOuVazio(entidadeNova.getRelatorio())) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "grupo_relatorio.nao.informado"));
					} else {
						// The catch wraps every exception, including the invalid-group
						// LyceumException thrown inside the try, and passes the caught message to
						// MensagemLyceum.get as a key.
						try {
							// Looks up the group by system and code. Ly_servico_online only serves
							// as the row container; only whether rows come back matters.
							sql = "SELECT * FROM GRUPO_RELATORIOS WHERE SISTEMA = :sistema AND CODIGO = :grupoRelatorio";
							params = new HashMap<String, Object>();
							params.put("sistema", entidadeNova.getSistema());
							params.put("grupoRelatorio", entidadeNova.getGrupo_relatorio());
							if(Validacoes.ehNullOuVazio(getRepositorio().buscarSQLDTO(sql, params, Ly_servico_online.class))) {
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "grupo_relatorio.invalido"));
							}
						} catch (Exception e) {
							throw new LyceumException(MensagemLyceum.get(e.getMessage()));
						}
					}
				}
				
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRelatorio())) {
					if(Validacoes.ehNullOuVazio(entidadeNova.getGrupo_relatorio())) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "grupo_relatorio.nao.informado"));
					} else {
						// Counts reports matching system, group and name; a count of 0 means the
						// named report is not in that group.
						sql = "SELECT COUNT(*) AS N FROM RELATORIOS WHERE SISTEMA = :sistema AND GRUPO_CODIGO = :grupoRelatorio AND NOME = :nome";
						params = new HashMap<String, Object>();
						params.put("sistema", entidadeNova.getSistema());
						params.put("grupoRelatorio", entidadeNova.getGrupo_relatorio());
						params.put("nome", entidadeNova.getRelatorio());
						// getInteger is unboxed for the comparison, so the query must return
						// column N.
						if(getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_servico_online.class).getInteger("N") == 0) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "relatorio.invalido"));
						}
					}
				}
				 
				//Validar Revisao Prova
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRevisao_prova()) 
						&& !Validacoes.compareString(entidadeNova.getRevisao_prova(), "S") 
						&& !Validacoes.compareString(entidadeNova.getRevisao_prova(), "N")) {
					// Revisao_prova is optional, but when filled it must be "S" or "N".
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "revisao_prova.invalido"));
				}
				
				//Validar se existe o Prazo de Entrega
				if(Validacoes.ehNullOuVazio(entidadeNova.getPrazo_entrega())) {
					// Missing and negative delivery deadlines share one message key; zero is
					// accepted.
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "prazo_entrega.menor.zero"));
				} else if(entidadeNova.getPrazo_entrega() < 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "prazo_entrega.menor.zero"));
				}
				
				// Adds up the prazo of every workflow step for this service; IsNull turns the
				// empty sum into 0 when there are no step rows. For example, steps of 2 and 3 days
				// give 5, so a delivery deadline of 4 fails and 5 passes.
				sql = "select IsNull(sum(prazo),0) prazo from LY_FLUXO_DE_ANDAMENTO Where servico = :servico";
				params = new HashMap<String, Object>();
				params.put("servico", entidadeNova.getServico());
				int totalAtendimento = getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_fluxo_de_andamento.class).getInteger("prazo");
				if(totalAtendimento > entidadeNova.getPrazo_entrega()) {
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "prazo_entrega.menor.total.andamento"));
				}
				
				//Validar Pagamento Pre-Execução
					if(Validacoes.ehNullOuVazio(entidadeNova.getPagamento_pre_execucao())) {
						// The pre-execution payment flag is required and must be "S" or "N"; the
						// later checks read it on that assumption.
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "pagamento_pre_execucao.nao.informado"));
					} else if(!Validacoes.ehNullOuVazio(entidadeNova.getPagamento_pre_execucao()) 
							&& !Validacoes.compareString(entidadeNova.getPagamento_pre_execucao(), "S")
							&& !Validacoes.compareString(entidadeNova.getPagamento_pre_execucao(), "N")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "pagamento_pre_execucao.invalido"));
					}
				
				
				//Validar tipo_servico
				if(Validacoes.ehNullOuVazio(entidadeNova.getTipo_servico())){
					// The service type must be filled, so the max-quantity rule below always has a
					// type to compare.
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "tipo_servico.nao.informado"));
				}
				
				//Validar Imprime Via Web 
				if(Validacoes.ehNullOuVazio(entidadeNova.getImprime_via_web())) {
					// Printing via web is required and then limited to "S" or "N".
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "imprime_via_web.nao.informado"));
				}
				if(!Validacoes.ehNullOuVazio(entidadeNova.getImprime_via_web())){
					if(!Validacoes.compareString(entidadeNova.getImprime_via_web(), "S") 
							&& !Validacoes.compareString(entidadeNova.getImprime_via_web(), "N")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "imprime_via_web.invalido"));
					} else if(Validacoes.compareString(entidadeNova.getImprime_via_web(), "S")) {
							// Printing via web and payment before execution exclude each other.
							if(Validacoes.compareString(entidadeNova.getPagamento_pre_execucao(), "S")) {
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "imprime_via_web.possui.pagamento_pre_execucao"));
							}
					} else if(Validacoes.compareString(entidadeNova.getExige_autorizacao(), "N")) {
						if(!Validacoes.compareString(entidadeNova.getImprime_via_web(), "S")) {
							// This is reached only when imprime_via_web is "N" and
							// exige_autorizacao is "N". In that case an online entry under the
							// service code is rejected.
							if(getRepositorio().existeId(entidadeNova.getServico(), Ly_servico_online.class)) {
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "imprime_via_web.possui.html.associado"));
							}
						}
					}
				}
				
				//Validar Máx. Qtde. Sol.
				if(!Validacoes.ehNullOuVazio(entidadeNova.getMax_qtde_solic()) && entidadeNova.getMax_qtde_solic() > 0) {
					if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_servico())) {
						if(Validacoes.compareString(entidadeNova.getTipo_servico(), "Por Requerimento")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "max_qtde_solic.possui.tipo_servico.por_requerimento"));
						}
					} else {
						// Falls back to the type already stored for this service code; if no row
						// exists under the code, the max-quantity rule reports an invalid service.
						sql = "SELECT TIPO_SERVICO FROM LY_TABELA_SERVICOS WHERE SERVICO = :servico";
						params = new HashMap<String, Object>();
						params.put("servico", entidadeNova.getServico());
						if (getRepositorio().buscarSQLDTO(sql, params, Ly_tabela_servicos.class).size() <= 0) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "max_qtde_solic.servico.invalido"));
						} else {
							if (Validacoes.compareString(getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_tabela_servicos.class).getString("TIPO_SERVICO"), "Por Requerimento")) {
								throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "max_qtde_solic.possui.tipo_servico.por_requerimento"));
							}
						}
					}
				}
				
				//Validar Exige Autorização
				if(Validacoes.ehNullOuVazio(entidadeNova.getExige_autorizacao())) {
					// The authorization flag is required and must be "S" or "N".
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "exige_autorizacao.nao.informado"));
				}
				if(!Validacoes.ehNullOuVazio(entidadeNova.getExige_autorizacao())){
					if(!Validacoes.compareString(entidadeNova.getExige_autorizacao(), "S") 
							&& !Validacoes.compareString(entidadeNova.getExige_autorizacao(), "N")){
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "exige_autorizacao.invalido"));
					} else if(Validacoes.compareString(entidadeNova.getExige_autorizacao(), "S")) {
						// When authorization is required, only the first of these conflicts is
						// reported: not web-solicitable, printing via web, then a max quantity
						// above 1 (for example, 2 fails and 1 passes).
						if(Validacoes.compareString(entidadeNova.getSolicitavel_web(), "N")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "exige_autorizacao.nao.possui.solicitavel_web"));
						} else if(Validacoes.compareString(entidadeNova.getImprime_via_web(), "S")) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "exige_autorizacao.possui.imprime_via_web"));
						} else if(!Validacoes.ehNullOuVazio(entidadeNova.getMax_qtde_solic()) && entidadeNova.getMax_qtde_solic() > 1) {
							throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "exige_autorizacao.possui.max_qtde_solic.maior.um"));
						}
					}
				}
				
				//Validar Refaz Contrato
				if(Validacoes.ehNullOuVazio(entidadeNova.getRefaz_contrato())) {
					// Refaz_contrato is required and limited to "S" or "N". Because the
					// authorization flag is already checked as "S" or "N", refaz "S" effectively
					// demands authorization "S".
					throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "refaz_contrato.nao.informado"));
				}
				if(!Validacoes.ehNullOuVazio(entidadeNova.getRefaz_contrato())) {
					if(!Validacoes.compareString(entidadeNova.getRefaz_contrato(), "S") 
							&& !Validacoes.compareString(entidadeNova.getRefaz_contrato(), "N")){
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "refaz_contrato.invalido"));
					} else if(Validacoes.compareString(entidadeNova.getRefaz_contrato(), "S") 
							&& Validacoes.compareString(entidadeNova.getExige_autorizacao(), "N")) {
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "refaz_contrato.nao.possui.exige_autorizacao"));
					}
				}
				
				//Validar Prazo Cancelamento
				if(!Validacoes.ehNullOuVazio(entidadeNova.getPrazo_cancelamento())) {
					// Compares the runtime class exactly, so a non-Long value held in the field,
					// such as an Integer, fails.
					if(entidadeNova.getPrazo_cancelamento().getClass() != Long.class){
						throw new LyceumException(MensagemLyceum.get("ServicoTabelaServicosDAO.validarOperacao." + tag + "prazo_cancelamento.tipo.invalido"));
					}
				}
			}			
		}
	
	}


	@Override
	public List<DataMap> listarTipoServicos() {
		// Reads the item and description pairs from ITEMTABELA for the table 'TipoServico',
		// returned as maps rather than entities.
		String sql = "SELECT item, descr FROM ITEMTABELA WHERE TAB = :tipoServico";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipoServico", "TipoServico");
		return getRepositorio().buscarSqlMap(sql, params);
	}


	@Override
	public List<Ly_tabela_servicos> listarNaoSolicitavel() {
		// Only services flagged SOLICITAVEL = 'N' are returned, ordered by code.
		String sql = "SELECT * FROM LY_TABELA_SERVICOS where SOLICITAVEL = 'N' ORDER BY SERVICO";
		List<Ly_tabela_servicos> servicos = getRepositorio().buscarSQLDTO(sql, Ly_tabela_servicos.class);
		for(Ly_tabela_servicos servico : servicos){
			// Adds the label key "servico_compl" to each row as code, description and the cost
			// formatted as currency, joined by " - ". A null code or description appears as the
			// text "null".
			servico.put("servico_compl", new StringBuilder(String.valueOf(servico.getServico())).append(" - ").append(servico.getDescricao()).append(" - ").append(Formatador.formataMoedaComCifrao(servico.getCusto_unitario())).toString());
		}
		
		// Returns the same list it fetched, now carrying the added label on every row.
		return servicos;
	}
	
}
