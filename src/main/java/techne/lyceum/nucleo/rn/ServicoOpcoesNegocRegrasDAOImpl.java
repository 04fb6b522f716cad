/*
 * Reads and validates the rules of a negotiation option, each rule belonging to one period of that
 * option. The two listing methods build SQL text step by step and add a named parameter for each
 * filter that is filled. validarOperacao and preOperacao override hooks of the inherited base
 * class; they check the value range and limits of a rule, reject a rule that overlaps another with
 * otherwise equal attributes, and number new rules. obter reads one rule by its full key.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNegocRegrasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;

@Service("servicoOpcoesNegocRegrasDAO")
public class ServicoOpcoesNegocRegrasDAOImpl extends ServicoOpcoesNegocRegrasDAOBase implements ServicoOpcoesNegocRegrasDAO {

	/**
	 * Every filter is optional. The "where 1=1" lets each filled filter be appended as "and ...".
	 * The inner join to the period table drops rules whose period row is missing. The left joins
	 * keep rules without a discount or charge group, and their descriptions then come back null.
	 */
	@Override
	public List<Ly_opcoes_negoc_regras> listar(Integer opcao, String numPeriodo) {
		String sql = "SELECT O.*, E.DESCRICAO as descricaoEncargo, D.DESCRICAO as descricaoDesconto \n" + "FROM LY_OPCOES_NEGOC_REGRAS O \n"
				+ "JOIN LY_OPCOES_NEGOC_PERIODO P ON (O.OPCAO_NEGOCIACAO = P.OPCAO_NEGOCIACAO AND O.NUM_PERIODO = P.NUM_PERIODO) \n"
				+ "LEFT JOIN LY_GRUPO_DESCONTOS D ON (O.GRUPO_DESCONTO = D.GRUPO_DESCONTO) \n"
				+ "LEFT JOIN LY_GRUPO_ENCARGOS E ON (O.GRUPO_ENCARGO = E.GRUPO_ENCARGO) \n"
				+ "where 1=1 ";
		

		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and O.OPCAO_NEGOCIACAO = :opcao ";
			param.put("opcao", opcao);
		}
		if (!Validacoes.ehNullOuVazio(numPeriodo)) {
			sql += "and O.NUM_PERIODO = :numPeriodo ";
			param.put("numPeriodo", numPeriodo);
		}
		sql += "ORDER BY O.OPCAO_NEGOCIACAO, O.NUM_PERIODO, O.NUM_REGRA";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_regras.class);
	}

	/**
	 * Valida as informações necessárias à Regra da Opção de Negociação
	 * 
	 * @param entidadeVelha
	 *            O modelo antigo
	 * @param entidadeNova
	 *            O modelo novo, já preenchido
	 * @param operacao
	 *            A operação que está a ser lançada
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
		// Only insert and alter are checked; any other operation passes through with no
		// validation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Validação de intervalo de valor mínimo e máximo
			if (!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo_ac()) && !Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo_ac())) {
				// Example: minimum 500 and maximum 100 give a positive compareTo, so the rule is
				// rejected. Equal bounds are accepted.
				if (entidadeNova.getValor_minimo_ac().compareTo(entidadeNova.getValor_maximo_ac()) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegocRegrasDAO.validarOperacao.valor.minimo.maior.que.o.maximo"));
				}
			}
			// Não permite inserir intervalos de valores com intersecção para a mesma Opção de Negociação
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOpcao_negociacao()) && !Validacoes.ehNullOuVazio(entidadeNova.getNum_regra())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getAtivo()) && !Validacoes.ehNullOuVazio(entidadeNova.getNum_periodo())) {
				// Looks for another rule (NUM_REGRA differs) of the same option and period, with
				// the same active flag, whose value range meets the new one. The check runs only
				// when option, rule number, active flag and period are all filled.
				String sql = "SELECT VALOR_MAXIMO_AC FROM LY_OPCOES_NEGOC_REGRAS \n" + "WHERE OPCAO_NEGOCIACAO = :opcao \n" + "AND NUM_REGRA NOT IN ( :numRegra ) \n"
						+ "AND ATIVO = :ativo \n" + "AND NUM_PERIODO = :numPeriodo ";
				DataMap param = new DataMap();
				param.put("opcao", entidadeNova.getOpcao_negociacao());
				param.put("numRegra", entidadeNova.getNum_regra());
				param.put("ativo", entidadeNova.getAtivo());
				param.put("numPeriodo", entidadeNova.getNum_periodo());

				// Two ranges meet when the existing minimum is at most the new maximum and the
				// existing maximum is at least the new minimum. Example: new 100–500 and existing
				// 400–900 give 400 <= 500 and 900 >= 100, so they intersect. When a bound of the
				// new rule is empty, the stored bound must also be null instead.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getValor_maximo_ac())) {
					sql = sql + "\nAND VALOR_MINIMO_AC <= :valorMaximoAc ";
					param.put("valorMaximoAc", entidadeNova.getValor_maximo_ac());
				} else {
					sql += "AND VALOR_MINIMO_AC IS NULL ";
				}

				if (!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo_ac())) {
					sql = sql + "\nAND VALOR_MAXIMO_AC >= :valorMinimoAc ";
					param.put("valorMinimoAc", entidadeNova.getValor_minimo_ac());
				} else {
					sql += "AND VALOR_MAXIMO_AC IS NULL ";
				}
				// The remaining attributes must all match, either by equal value or by both being
				// null. A rule that differs in any one of them may share the same value range.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getDesc_maximo())) {
					sql = sql + "\nAND DESC_MAXIMO = :descMaximo ";
					param.put("descMaximo", entidadeNova.getDesc_maximo());
				} else {
					sql += "AND DESC_MAXIMO IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getEntrada_minima())) {
					sql = sql + "\nAND ENTRADA_MINIMA = :entradaMinima ";
					param.put("entradaMinima", entidadeNova.getEntrada_minima());
				} else {
					sql += "AND ENTRADA_MINIMA IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_max_parcelas())) {
					sql = sql + "\nAND NUM_MAX_PARCELAS = :numMaxParcelas ";
					param.put("numMaxParcelas", entidadeNova.getNum_max_parcelas());
				} else {
					sql += "AND NUM_MAX_PARCELAS IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getValor_minimo_parc())) {
					sql = sql + "\nAND VALOR_MINIMO_PARC = :valorMinimoParc ";
					param.put("valorMinimoParc", entidadeNova.getValor_minimo_parc());
				} else {
					sql += "AND VALOR_MINIMO_PARC IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getGrupo_encargo())) {
					sql = sql + "\nAND GRUPO_ENCARGO = :grupoEncargo ";
					param.put("grupoEncargo", entidadeNova.getGrupo_encargo());
				} else {
					sql += "AND GRUPO_ENCARGO IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getGrupo_desconto())) {
					sql = sql + "\nAND GRUPO_DESCONTO = :grupoDesconto ";
					param.put("grupoDesconto", entidadeNova.getGrupo_desconto());
				} else {
					sql += "AND GRUPO_DESCONTO IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getIsenta_encargos())) {
					sql = sql + "\nAND ISENTA_ENCARGOS = :isentaIncargo ";
					param.put("isentaIncargo", entidadeNova.getIsenta_encargos());
				} else {
					sql += "AND ISENTA_ENCARGOS IS NULL ";
				}
				if (!Validacoes.ehNullOuVazio(entidadeNova.getTipo_desconto())) {
					sql = sql + "\nAND TIPO_DESCONTO = :tipoDesconto";
					param.put("tipoDesconto", entidadeNova.getTipo_desconto());
				} else {
					sql += "AND TIPO_DESCONTO IS NULL ";
				}
				// A single matching row is enough to reject the operation.
				if (getRepositorio().existeRegistroSql(sql, param)) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegociacaoDAO.validarOperacao.existe.intersecao"));
				}
			}
	
			// This limit is checked even when the overlap query was skipped. Values of 1 or more
			// are rejected; for example 0.99 passes and 1 fails.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDesc_maximo()) && entidadeNova.getDesc_maximo().compareTo(new BigDecimal(1)) >= 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegociacaoDAO.validarOperacao.desconto.maximo.maior"));
			}

			// The minimum entry follows the same limit as the maximum discount.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getEntrada_minima()) && entidadeNova.getEntrada_minima().compareTo(new BigDecimal(1)) >= 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegociacaoDAO.validarOperacao.entrada.minima.maior"));
			}
		
		}
	}

	/**
	 * Seta o próximo número disponível no número da regra quando estiver nulo
	 * 
	 * @param entidadeVelha
	 *            O modelo antigo
	 * @param entidadeNova
	 *            O modelo novo, já preenchido
	 * @param operacao
	 *            A operação que está a ser lançada
	 */
	@Override
	protected void preOperacao(Ly_opcoes_negoc_regras entidadeVelha, Ly_opcoes_negoc_regras entidadeNova, OperacaoDAO operacao) {
		// A number is assigned only on insert, and only when none was given. It is the highest
		// rule number in the whole table plus one, not per option or period; an empty table yields
		// 1 through the coalesce.
		if (operacao.equals(OperacaoDAO.INSERCAO) && Validacoes.ehNullOuVazio(entidadeNova.getNum_regra())) {
			String sql = "select 1 + coalesce(max(cast(NUM_REGRA as numeric)),0) as NUM_REGRA from Ly_opcoes_negoc_regras";
			DataMap numRegra = getRepositorio().buscaResultadoUnicoSql(sql);
			if (!Validacoes.ehNullOuVazio(numRegra)) {
				// The result is parsed into a Short, so it must fit that type's range.
				entidadeNova.setNum_regra((new Short(numRegra.get("NUM_REGRA").toString())));
			}
		}
	}

	/**
	 * Obter Regras de um Período
	 */
	@Override
	@Transactional
	public List<DataMap> listarRegrasPeriodo(Long opcao, Long periodo, Boolean supervisor, BigDecimal[] valor, Date[] dtVenc) {
		// The option is required, while the period is optional. Both the rule and its period must
		// be active ('S').
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");

		DataMap param = new DataMap();
		param.put("opcao", opcao);
		String sql = "SELECT * FROM LY_OPCOES_NEGOC_REGRAS R" + "\r\n" + "JOIN LY_OPCOES_NEGOC_PERIODO P" + "\r\n"
				+ "ON R.OPCAO_NEGOCIACAO = P.OPCAO_NEGOCIACAO AND R.NUM_PERIODO = P.NUM_PERIODO" + "\r\n" + "WHERE P.ATIVO = 'S' AND R.ATIVO = 'S' " + "\r\n"
				+ "  AND P.OPCAO_NEGOCIACAO = :opcao" + "\r\n";

		if (!Validacoes.ehNullOuVazio(periodo)) {
			param.put("periodo", periodo);
			sql += "AND P.NUM_PERIODO  = :periodo" + "\r\n";
		}

		// supervisor is unboxed here, so it must not be null. When it is false, only rules marked
		// 'N' for supervisor are returned; when it is true, there is no restriction.
		if (!supervisor) {
			sql += " AND REGRAS_SUPERVISOR = 'N'";
		}
		// Each non-null value requires the rule's range to contain it, and the conditions are
		// joined with AND. The counter grows only for non-null entries, so parameter names stay
		// consecutive. Example: [100, null, 250] binds valor1=100 and valor2=250, and a rule must
		// cover both values.
		if (!Validacoes.ehNullOuVazio(valor) && valor.length > 0) {
			int i = 1;
				for (BigDecimal vl : valor) {
					if (!Validacoes.ehNullOuVazio(vl)) {
						sql += " AND R.VALOR_MINIMO_AC <= :valor" + i + " AND R.VALOR_MAXIMO_AC >= :valor" + i;
						param.put("valor" + i, vl);
						i++;
					}
				}
			sql += "\n\r";
		}

		// Works the same way for dates, but the period's due-date window must contain every
		// non-null date given.
		if (!Validacoes.ehNullOuVazio(dtVenc) && dtVenc.length > 0) {
			int i = 1;
			for (Date dt : dtVenc) {

				if (!Validacoes.ehNullOuVazio(dt)) {
					sql += " AND P.INICIO_VENCIMENTO <= :data" + i + " AND P.FIM_VENCIMENTO >= :data" + i;
					param.put("data" + i, dt);
					i++;
				}
				sql += "\n\r";
			}
		}

		// Returns raw row maps with the columns of both the rule and the period.
		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Obtém 1 regra da opção pela chave primária
	 * 
	 * @param opcaoNegociacao
	 *            a opção de negociação
	 * @param numPeriodo
	 *            O período.
	 * @param numRegra
	 *            A regra.
	 * 
	 */
	@Override
	@Transactional
	public Ly_opcoes_negoc_regras obter(Long opcaoNegociacao, Long numPeriodo, Long  numRegra) {
		// All three key parts are required before the single-row lookup is made.
		Validacoes.validarCampoObrigatorio(opcaoNegociacao, "Opção de Negociação");
		Validacoes.validarCampoObrigatorio(numPeriodo, "Opção de Negociação Período");
		Validacoes.validarCampoObrigatorio(numRegra, "Opção de Negociação Regra");
		String sql = "SELECT * FROM LY_OPCOES_NEGOC_REGRAS WHERE " + "OPCAO_NEGOCIACAO = :opcaoNegociacao AND NUM_PERIODO = :numPeriodo AND NUM_REGRA = :numRegra ";
		DataMap param = new DataMap();
		param.put("opcaoNegociacao", opcaoNegociacao);
		param.put("numPeriodo", numPeriodo);
		param.put("numRegra", numRegra);
		return (Ly_opcoes_negoc_regras) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_negoc_regras.class);
	}

}
