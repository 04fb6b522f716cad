/*
 * Reads and writes LY_DESCONTO_PLANO_PGTO rows as a Spring service built on its DAO base class.
 * The listing builds one SELECT that joins course, physical-unit and contest names, then appends
 * an equality filter for each non-empty argument, binding values by name rather than splicing them
 * into the SQL. The manual insert runs the base class's validation hooks in a fixed order,
 * executes a hand-written INSERT and stores the key the repository returns back on the entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDescontoPlanoPgtoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;
import techne.lyceum.util.Validacoes;

@Service("servicoDescontoPlanoPgtoDAO")
public class ServicoDescontoPlanoPgtoDAOImpl extends ServicoDescontoPlanoPgtoDAOBase
		implements ServicoDescontoPlanoPgtoDAO {

	@Override
	protected void validarOperacao(Ly_desconto_plano_pgto entidadeVelha, Ly_desconto_plano_pgto entidadeNova,
			OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String curso, String turno, String curriculo,
			String unidade, String concurso) {

		// The always-true WHERE 1 = 1 lets every optional filter below start with AND; with curso
		// "ADM" and turno empty, the text ends in WHERE 1 = 1 AND DPP.CURSO = :curso.
		String sql = " SELECT DPP.*,"
				+ "C.NOME AS NOME_CURSO, UF.NOME_COMP AS UNIDADEF_NOME , CC.DESCRICAO AS CONCURSO_NOME "
				+ " FROM LY_DESCONTO_PLANO_PGTO DPP "
				+ " LEFT JOIN LY_CURSO C ON C.CURSO = DPP.CURSO "
				+ " LEFT JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = DPP.UNIDADE_FISICA "
				+ " LEFT JOIN LY_CONCURSO CC ON CC.CONCURSO = DPP.CONCURSO "
				+ " WHERE 1 = 1 ";

		DataMap params = new DataMap();

		// A filter and its parameter are added together only when ehNullOuVazio is false, so every
		// placeholder in the SQL has a bound value; skipping all five filters returns every row.
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND DPP.CURSO = :curso ";
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND DPP.TURNO = :turno ";
			params.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND DPP.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}

		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql += " AND DPP.UNIDADE_FISICA = :unidade ";
			params.put("unidade", unidade);
		}

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND DPP.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		sql += " ORDER BY DPP.CURSO, DPP.TURNO, DPP.CURRICULO, DPP.UNIDADE_FISICA, DPP.CONCURSO ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_desconto_plano_pgto.class);
	}
	
	/**
	 * Every hook receives a null old entity and INSERCAO; if any hook throws, execution stops
	 * before the INSERT runs.
	 */
	@Override
	public Ly_desconto_plano_pgto inserirNaMao(Ly_desconto_plano_pgto entidadeNova) {

		/* Chamada de métodos de validação. */
		preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String sql = " INSERT INTO LY_DESCONTO_PLANO_PGTO "
                + " (CURSO,TURNO,CURRICULO,UNIDADE_FISICA,DESCONTO,DESC_PERC_VALOR,NUM_PARCELAS,DESCONTO_MATR,CONCURSO,MES_INI) "
                + " VALUES ( :curso,:turno,:curriculo,:unidade,:desconto,:descpercvalor,"
                + ":numparcelas,:descontomatr,:concurso,:mesini )";

        Map<String, Object> param = new HashMap<String, Object>();

        param.put("curso", entidadeNova.getCurso());
        param.put("turno", entidadeNova.getTurno());
        param.put("curriculo", entidadeNova.getCurriculo());
        param.put("unidade", entidadeNova.getUnidade_fisica());
        param.put("desconto", entidadeNova.getDesconto());
        param.put("descpercvalor", entidadeNova.getDesc_perc_valor());
        param.put("numparcelas", entidadeNova.getNum_parcelas());
        param.put("descontomatr", entidadeNova.getDesconto_matr());
        param.put("concurso", entidadeNova.getConcurso());
        param.put("mesini", entidadeNova.getMes_ini());


		// posOperacao runs before executaInsert, so it sees the entity before setChave assigns its
		// key.
		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		String retorno = getRepositorio().executaInsert(sql, param);

		// The repository returns the key as text, and new Long throws NumberFormatException if
		// that text is null or not a whole number.
		entidadeNova.setChave(new Long(retorno));

		return entidadeNova;

	}
}
