/*
 * Spring service bean for turma–subturma associations; listar builds its query dynamically, adding
 * a condition only for each non-empty filter.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAssocTurmaSubturmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_assoc_turma_subturma;

@Service( value="servicoAssocTurmaSubturmaDAO")
public class ServicoAssocTurmaSubturmaDAOImpl extends ServicoAssocTurmaSubturmaDAOBase implements
		ServicoAssocTurmaSubturmaDAO {


	/**
	 * Filters on discipline, year, period and class are combined with AND; passing all of them
	 * null or empty returns the whole table. WHERE 1=1 lets every condition begin with "and". Each
	 * condition is appended before the ORDER BY clause, so the filters and the sort are kept in
	 * that order.
	 */
	@Override
	public List<Ly_assoc_turma_subturma> listar(final String disciplina, final Short ano, final Byte periodo, final String turma) {
		String sql = "select * from Ly_assoc_turma_subturma where 1=1 ";
		final DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql += "and DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		
		if(!Validacoes.ehNullOuVazio(ano)){
			sql += "and ANO = :ano ";
			param.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)){
			sql += "and PERIODO = :periodo ";
			param.put("periodo", periodo);
		}
		
		if(!Validacoes.ehNullOuVazio(turma)){
			sql += "and TURMA = :turma ";
			param.put("turma", turma);
		}
		
		sql+= "order by turma";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_assoc_turma_subturma.class);

	}

	
	
	@Override
	protected void validarOperacao(
			Ly_assoc_turma_subturma entidadeVelha,
			Ly_assoc_turma_subturma entidadeNova, OperacaoDAO operacao) {

	}

}
