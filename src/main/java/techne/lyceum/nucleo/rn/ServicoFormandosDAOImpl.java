/*
 * Lists graduating students by building one SQL statement step by step. Any filter argument that
 * is null or empty is simply left out. Rows are joined to unit, course, student and academic
 * period, then limited to active students and ordered by full name. Named parameters are collected
 * in a map alongside the SQL text. The map's size then decides which repository overload runs.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoFormandosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_formandos;
import techne.lyceum.util.Validacoes;

@Service("servicoFormandosDAO")
public class ServicoFormandosDAOImpl extends ServicoFormandosDAOBase implements ServicoFormandosDAO {

    @Override
    protected void validarOperacao(Ly_formandos entidadeVelha, Ly_formandos entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_formandos> listarFormandos(Short anoTermino, Short anoMatricula, Byte perMatricula,
	    String unidadeEns, String tipoCurso, String codCurso, String codAluno) {

	StringBuilder sbQuery = new StringBuilder();
	sbQuery.append(" SELECT f.ALUNO, "
		+ "        alu.NOME_COMPL, "
		+ "        alu.ANO_INGRESSO, "
		+ "        alu.SEM_INGRESSO, "
		+ "        f.CURSO, "
		+ "        c.NOME AS NOME_CURSO, "
		+ "        per.ID_REDUZIDA, "
		+ "        f.MEDIA, "
		+ "        f.ANO, "
		+ "        f.SEM, "
		+ "        f.FACULDADE, "
		+ "        ue.NOME_COMP AS NOME_FACULDADE, "
		+ "        f.ANO_MATR, "
		+ "        f.SEM_MATR, "
		+ "        f.ANO_TERM "
		+ " FROM LY_FORMANDOS f "
		+ " JOIN LY_UNIDADE_ENSINO ue ON f.FACULDADE = ue.UNIDADE_ENS "
		+ " JOIN LY_CURSO c ON f.CURSO = c.CURSO "
		+ " JOIN VW_ALUNO_LOCK alu ON f.ALUNO = alu.ALUNO "
		+ " JOIN LY_PERIODO_LETIVO per ON f.ANO = per.ANO "
		+ "                           AND f.SEM = per.PERIODO ");

	Map<String, Object> params = new HashMap<String, Object>();

	// The derived table holds each student's latest year in LY_HISTMATRICULA. It is joined only
	// when anoTermino is given, because only that filter references the alias tab.
	if (!Validacoes.ehNullOuVazio(anoTermino)) {
	    sbQuery.append(" JOIN (SELECT ALUNO, MAX(ANO) AS ANO FROM LY_HISTMATRICULA GROUP BY ALUNO) tab ON f.ALUNO = tab.ALUNO ");
	}
	// The active-status filter is always present. Its value comes from the SituacaoAluno constant
	// rather than a bound parameter.
	sbQuery.append(" WHERE alu.SIT_ALUNO = '" + SituacaoAluno.Ativo.toString() + "' ");

	// Último ano letivo cursado pelo aluno
	if (!Validacoes.ehNullOuVazio(anoTermino)) {
	    sbQuery.append(" AND tab.ANO = :anoTermino ");
	    params.put("anoTermino", anoTermino);
	}

	if (!Validacoes.ehNullOuVazio(unidadeEns)) {
	    sbQuery.append(" AND f.FACULDADE = :unidadeEns ");
	    params.put("unidadeEns", unidadeEns);
	}

	if (!Validacoes.ehNullOuVazio(codCurso)) {
	    sbQuery.append(" AND f.CURSO = :codCurso ");
	    params.put("codCurso", codCurso);
	}

	if (!Validacoes.ehNullOuVazio(tipoCurso)) {
	    sbQuery.append(" AND c.TIPO = :tipoCurso ");
	    params.put("tipoCurso", tipoCurso);
	}

	if (!Validacoes.ehNullOuVazio(codAluno)) {
	    sbQuery.append(" AND f.ALUNO = :codAluno ");
	    params.put("codAluno", codAluno);
	}

	// Período letivo de matrícula do aluno
	if (!Validacoes.ehNullOuVazio(anoMatricula) || !Validacoes.ehNullOuVazio(perMatricula)) {
	    sbQuery.append(" AND EXISTS (SELECT 1 FROM LY_MATRICULA WHERE LY_MATRICULA.ALUNO = alu.ALUNO ");
	    if (!Validacoes.ehNullOuVazio(anoMatricula)) {
		sbQuery.append(" AND ANO = :anoMatricula ");
		params.put("anoMatricula", anoMatricula);
	    }
	    if (!Validacoes.ehNullOuVazio(perMatricula)) {
		sbQuery.append(" AND SEMESTRE = :perMatricula ");
		params.put("perMatricula", perMatricula);
	    }
	    sbQuery.append(") ");
	}

	sbQuery.append(" ORDER BY alu.NOME_COMPL ");

	// With every filter empty, params stays empty and the overload without parameters runs. The
	// query then returns all active graduates.
	if (params.size() > 0) {
	    return getRepositorio().buscarSQLDTO(sbQuery.toString(), params, Ly_formandos.class);
	} else {
	    return getRepositorio().buscarSQLDTO(sbQuery.toString(), Ly_formandos.class);
	}
    }
}
