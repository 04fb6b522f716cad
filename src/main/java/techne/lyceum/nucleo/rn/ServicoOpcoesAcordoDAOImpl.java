/*
 * Provides data access and validation for online agreement options. listar builds a query over
 * LY_OPCOES_ACORDO with descriptive joins and optional year, period, unit and course filters.
 * validarOperacao is called by the base save flow on insert and change. It checks the bank data
 * when gera_boleto is "S", and runs the stored student query to confirm each row has a student
 * column. It also enforces the date, charge-type, amount and surcharge rules, throwing a
 * LyceumException with a MensagemLyceum text on the first rule broken.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesAcordoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesAcordoDAO")
public class ServicoOpcoesAcordoDAOImpl extends ServicoOpcoesAcordoDAOBase implements ServicoOpcoesAcordoDAO {

	@Override
	public List<Ly_opcoes_acordo> listar(Short ano, Byte periodo, String unidade, String curso) {
		// The inner join on LY_COD_LANC omits options whose CODIGO_LANC has no match, while the
		// other lookups are left joins. The unit and course left joins serve only the filters and
		// can repeat an option row. DISTINCT folds those repeats because none of their columns is
		// selected.
		String sql = "SELECT distinct oa.OPCAO_ACORDO, oa.*, cl.DESCRICAO as descricaoCodLanc, b.NOME as nomeBanco, a.NOME as nomeAgencia, cb.TITULAR as titularContaBanco, cc.DESCRICAO as descricaoConvenio \n"
				+ "FROM LY_OPCOES_ACORDO oa \n"
				+ "join LY_COD_LANC cl on oa.CODIGO_LANC=cl.CODIGO_LANC \n"
				+ "left join BANCOS b on oa.BANCO=b.BANCO \n"
				+ "left join AGENCIAS a on oa.AGENCIA=a.AGENCIA and oa.BANCO=a.BANCO \n"
				+ "left join LY_CONTA_BANCO cb on oa.BANCO=cb.BANCO and oa.AGENCIA=cb.AGENCIA and oa.CONTA_BANCO=cb.CONTA_BANCO \n"
				+ "left join LY_CONTA_CONVENIO cc on oa.BANCO=cc.BANCO and oa.AGENCIA=cc.AGENCIA and oa.CONTA_BANCO=cc.CONTA_BANCO and oa.CONVENIO=cc.CONVENIO and oa.CARTEIRA=cc.CARTEIRA \n"
				+ " left join LY_OPCOES_ACORDO_UNID oau on oau.OPCAO_ACORDO = oa.OPCAO_ACORDO \n"
				+ " left join LY_OPCOES_ACORDO_CURSO oac on oac.OPCAO_ACORDO = oa.OPCAO_ACORDO \n"
				+ "where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(ano)){
			sql += "and oa.ANO = :ano ";
			param.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)){
			sql += "and oa.PERIODO = :periodo ";
			param.put("periodo", periodo);
		}
		
		// These filters sit in WHERE on left-joined tables, so once unidade or curso is given,
		// options with no unit or course row drop out.
		if(!Validacoes.ehNullOuVazio(unidade)){
			sql += "\nand oau.FACULDADE = :unidade ";
			param.put("unidade", unidade);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "\nand oac.CURSO = :curso ";
			param.put("curso", curso);
		}
		
		sql += "ORDER BY oa.OPCAO_ACORDO DESC";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_acordo.class);
	}
	
	@Override
	protected void validarOperacao(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
		
		// Removal is not validated here. The checks below run in order, and the first one that
		// fails throws.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// When gera_boleto is "S", banco, agencia, conta_banco, convenio and carteira are all
			// required, checked in that order.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getGera_boleto()) && "S".equals(entidadeNova.getGera_boleto())) {
				if(Validacoes.ehNullOuVazio(entidadeNova.getBanco())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.banco"));
				}
				if(Validacoes.ehNullOuVazio(entidadeNova.getAgencia())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.agencia"));
				}
				if(Validacoes.ehNullOuVazio(entidadeNova.getConta_banco())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.conta"));
				}
				if(Validacoes.ehNullOuVazio(entidadeNova.getConvenio())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.convenio"));
				}
				if(Validacoes.ehNullOuVazio(entidadeNova.getCarteira())) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.carteira"));
				}
			}
			
			// The stored query runs lower-cased. An empty result, or any row lacking an aluno or
			// ALUNO key, raises the internal "sem alunos" marker.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getQuery_alunos())) {
				String queryAlunos = entidadeNova.getQuery_alunos().toLowerCase();
				try {
					List<DataMap> listaAlunos = getRepositorio().buscarSqlMap(queryAlunos);
					
					if(Validacoes.ehNullOuVazio(listaAlunos)) {
						throw new LyceumException("sem alunos");
					}
					// toda linha retornada precisa ter a coluna do aluno
					for(DataMap aluno: listaAlunos) {
						if(!aluno.containsKey("aluno") && !aluno.containsKey("ALUNO")) {
							throw new LyceumException("sem alunos");
						}
					}
				}
				catch (Exception e) {
					// The catch also receives the marker exceptions thrown above and tells them
					// apart only by the exact "sem alunos" text. Changing that literal in one
					// place but not the others turns a no-student error into an invalid-SQL error.
					// Any other failure, SQL errors included, reports invalid SQL.
					if("sem alunos".equals(e.getMessage())) {
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.comando.sql.sem.aluno"));
					}
					else {
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.comando.sql.invalido"));
					}
				}
			}
			
			// A start date after the end date fails; equal dates, or a missing start or end, pass.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDtinicio()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim()) && entidadeNova.getDtinicio().compareTo(entidadeNova.getDtfim()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.data.inicio.maior.fim"));
			}
			
			// At least one of the five cob_ fields must be non-empty.
			if(Validacoes.ehNullOuVazio(entidadeNova.getCob_mensalidade()) && Validacoes.ehNullOuVazio(entidadeNova.getCob_servico()) && Validacoes.ehNullOuVazio(entidadeNova.getCob_acordo()) && Validacoes.ehNullOuVazio(entidadeNova.getCob_cheque()) && Validacoes.ehNullOuVazio(entidadeNova.getCob_outros())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.um.tipo.cobranca"));
			}
			
			// The minimum and maximum agreement values go together, so having exactly one of them
			// filled fails.
			if((!Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_minimo()) && Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_maximo())) || (Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_minimo()) && !Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_maximo()))) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.valor.minimo.maximo"));
			}
			
			// For example, a minimum of 500 with a maximum of 300 fails, while 300 and 300 passes.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_minimo()) && !Validacoes.ehNullOuVazio(entidadeNova.getAc_valor_maximo()) && entidadeNova.getAc_valor_minimo().compareTo(entidadeNova.getAc_valor_maximo()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.valor.minimo.maior.que.maximo"));
			}
			
			// When enc_prog is "S", tipo_calculo is required, and the next check then requires
			// valor_enc for any tipo_calculo.
			if("S".equals(entidadeNova.getEnc_prog()) && Validacoes.ehNullOuVazio(entidadeNova.getTipo_calculo())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.tipo.encargo"));
			}
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_calculo()) && Validacoes.ehNullOuVazio(entidadeNova.getValor_enc())) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.informar.valor.encargo"));
			}
			
			// For tipo_calculo "Percentual", in any letter case, valor_enc above 100 fails: 100
			// passes and 100.5 fails. Other calculation types have no upper bound here.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_calculo()) && !Validacoes.ehNullOuVazio(entidadeNova.getValor_enc()) && entidadeNova.getTipo_calculo().equalsIgnoreCase("Percentual") && entidadeNova.getValor_enc().compareTo(new BigDecimal(100)) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesAcordoDAO.validarOperacao.encargo.maior.que.cem"));
			}
		}
	}

}
