/*
 * Lists curriculum discount rows with the names of their course, physical unit and concurso. The
 * query starts with WHERE 1=1. It gains one AND clause and one named parameter for each filter
 * that is neither null nor empty, covering year, period and the five key codes. validarOperacao
 * adds no checks to insert, update or delete.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDescontoCurriculoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;
import techne.lyceum.util.Validacoes;

/**
 * Serviço da entidade Ly_desconto_curriculo.
 */
@Service("servicoDescontoCurriculoDAO")
public class ServicoDescontoCurriculoDAOImpl extends ServicoDescontoCurriculoDAOBase implements ServicoDescontoCurriculoDAO {

	@Override
	protected void validarOperacao(Ly_desconto_curriculo entidadeVelha, Ly_desconto_curriculo entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano, Byte periodo, String curso, String turno, String curriculo, String unidadefis, String concurso) {
		// All three joins are inner joins, so a discount whose course, unit or concurso has no
		// matching row is left out of the list.
		String sql = " SELECT DC.*, C.NOME AS NOME_CURSO, UF.NOME_COMP AS UNIDF_NOME , CC.DESCRICAO AS CONCURSO_NOME "
				+ " FROM LY_DESCONTO_CURRICULO DC "
				+ " INNER JOIN LY_CURSO C ON C.CURSO = DC.CURSO "
				+ " INNER JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = DC.UNIDADE_FISICA"
				+ " INNER JOIN LY_CONCURSO CC ON CC.CONCURSO = DC.CONCURSO"
				+ " WHERE 1=1 ";
		
		DataMap params = new DataMap();
		// ano and periodo are wrapper types, so passing null for either one skips its clause.
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND DC.ANO = :ano ";
			params.put("ano", ano);
		}	
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND DC.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND DC.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND DC.TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND DC.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(unidadefis)) {
			sql  += " AND DC.UNIDADE_FISICA = :unidadefis ";
			params.put("unidadefis", unidadefis);
		}
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql  += " AND DC.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		
		// Rows are sorted by year and period first, then by the key codes, and finally by
		// description.
		sql += " ORDER BY DC.ANO, DC.PERIODO, DC.CURSO, DC.TURNO, DC.CURRICULO, DC.UNIDADE_FISICA, DC.CONCURSO, DC.DESCRICAO ";
		return getRepositorio().buscarSQLDTO(sql, params, Ly_desconto_curriculo.class);
	}

}
