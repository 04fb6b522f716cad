package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNegocPeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;

/**
 * Period numbers are allocated from the maximum over the whole table, not per option. So two
 * options never share a period number.
 */
@Service("servicoOpcoesNegocPeriodoDAO")
public class ServicoOpcoesNegocPeriodoDAOImpl extends ServicoOpcoesNegocPeriodoDAOBase implements ServicoOpcoesNegocPeriodoDAO {

	@Override
	public List<Ly_opcoes_negoc_periodo> listar(String opcao) {
		// "where 1=1" lets each optional filter be appended starting with "and".
		String sql = "SELECT O.*, T.DESCRICAO as descricaoEncargo \n" + "FROM LY_OPCOES_NEGOC_PERIODO O \n" + "LEFT JOIN LY_TIPO_ENCARGOS T ON O.TIPO_ENCARGO = T.TIPO_ENCARGO where 1=1 ";

		DataMap param = new DataMap();
		// A null or empty option lists the periods of every option, ordered only by period number.
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and O.OPCAO_NEGOCIACAO = :opcao ";
			param.put("opcao", opcao);
		}
		sql += "\nORDER BY O.NUM_PERIODO";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_negoc_periodo.class);
	}

	/**
	 * Valida as informações necessárias ao Período da Opção de Negociação
	 * 
	 * @param entidadeVelha
	 *            O modelo antigo
	 * @param entidadeNova
	 *            O modelo novo, já preenchido
	 * @param operacao
	 *            A operação que está a ser lançada
	 */
	@Override
	protected void validarOperacao(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked. Deletes pass through unvalidated.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// If either due date is missing, both the order check and the overlap check are
			// skipped.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getInicio_vencimento()) && !Validacoes.ehNullOuVazio(entidadeNova.getFim_vencimento())) {
				if (entidadeNova.getInicio_vencimento().compareTo(entidadeNova.getFim_vencimento()) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegocPeriodoDAO.validarOperacao.inicio.maior.que.o.fim"));
				}
				// Não permite inserir períodos com intersecção de datas para a mesma Opção de Negociação
				if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_periodo()) && !Validacoes.ehNullOuVazio(entidadeNova.getOpcao_negociacao())) {
					// Ranges are inclusive and overlap when existing start <= new end and existing
					// end >= new start. Example: existing 10–20 and new 20–30 match on the shared
					// day 20. Excluding the row's own number keeps an update from colliding with
					// itself.
					String sql = "SELECT FIM_VENCIMENTO FROM LY_OPCOES_NEGOC_PERIODO \n" + "WHERE OPCAO_NEGOCIACAO = :opcao AND INICIO_VENCIMENTO <= :fimVencimento \n"
							+ "AND FIM_VENCIMENTO >= :iniVencimento AND NUM_PERIODO NOT IN (:numPeriodo)";
					DataMap param = new DataMap();
					param.put("opcao", entidadeNova.getOpcao_negociacao());
					param.put("fimVencimento", entidadeNova.getFim_vencimento());
					param.put("iniVencimento", entidadeNova.getInicio_vencimento());
					param.put("numPeriodo", entidadeNova.getNum_periodo());
					if (getRepositorio().existeRegistroSql(sql, param)) {
						throw new LyceumException(MensagemLyceum.get("ServicoOpcoesNegocPeriodoDAO.validarOperacao.datas.com.intersecao"));
					}
				}
			}
		}
	}

	/**
	 * Seta o próximo número disponível no número do período quando estiver nulo
	 * 
	 * @param entidadeVelha
	 *            O modelo antigo
	 * @param entidadeNova
	 *            O modelo novo, já preenchido
	 * @param operacao
	 *            A operação que está a ser lançada
	 */
	@Override
	protected void preOperacao(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) && Validacoes.ehNullOuVazio(entidadeNova.getNum_periodo())) {
			// The result must fit in a Short (at most 32767). new Short throws
			// NumberFormatException otherwise.
			String sql = "select 1 + coalesce(max(cast(NUM_PERIODO as numeric)),0) as NUM_PERIODO from Ly_opcoes_negoc_periodo";
			DataMap numPeriodo = getRepositorio().buscaResultadoUnicoSql(sql);
			entidadeNova.setNum_periodo(new Short(numPeriodo.get("NUM_PERIODO").toString()));
		}
	}

	/**
	 * Obter os Períodos da Opção
	 */
	@Override
	@Transactional
	public List<DataMap> listarPeriodosOpcao(Long opcao, Boolean apenasAtivos) {
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");
		// A null flag defaults to active periods only.
		if (Validacoes.ehNullOuVazio(apenasAtivos)) {
			apenasAtivos = true;
		}
		DataMap param = new DataMap();
		param.put("opcao", opcao);
		String sql = "SELECT * FROM LY_OPCOES_NEGOC_PERIODO " + "WHERE OPCAO_NEGOCIACAO = :opcao ";
		if (apenasAtivos) {
			sql += " AND ATIVO = 'S'";
		}
		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Obtém 1 período da opção pela chave primária
	 * 
	 * @param opcao
	 *            a opção de negociação
	 * @param periodo
	 *            O período.
	 */
	@Override
	@Transactional
	public Ly_opcoes_negoc_periodo obter(Long opcao, Long periodo) {
		Validacoes.validarCampoObrigatorio(opcao, "Opção de Negociação");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		DataMap param = new DataMap();
		param.put("opcao", opcao);
		param.put("periodo", periodo);
		String sql = "SELECT * " + "FROM LY_OPCOES_NEGOC_PERIODO  " + "WHERE OPCAO_NEGOCIACAO = :opcao  " + "AND NUM_PERIODO =:periodo";
		return (Ly_opcoes_negoc_periodo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_negoc_periodo.class);
	}

}
