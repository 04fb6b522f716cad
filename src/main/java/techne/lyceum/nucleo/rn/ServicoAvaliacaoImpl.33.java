package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.util.Validacoes;

/**
 * Grade and attendance service, registered under the bean name "servicoAvaliacao". The query
 * methods add a filter only for arguments that are not null or empty.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao
{

	private Repositorio          repositorio;
	private ServicoMatriculaDAO  servicoMatriculaDAO;
	private ServicoFreqDAO       servicoFreqDAO;
	private ServicoNotaDAO       servicoNotaDAO;

	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;

	@Override
	@Transactional
	public void removerTodasFrequencias(String codTurma, String codDisciplina, Short ano, Byte semestre)
	{
		// Each row's FREQ value, combined with the method's own arguments, forms the composite key
		// of one attendance record. Because the method is transactional, all removals commit or
		// roll back together.
		List<DataMap> obterFrequencias = this.obterFrequencias(ano, semestre, codDisciplina, codTurma);
		for (DataMap frequencias : obterFrequencias)
		{
			Ly_freqId idFreq = new Ly_freqId(codDisciplina, codTurma, ano, semestre, frequencias.getString("FREQ"));
			Ly_freq freq = (Ly_freq) repositorio.buscarPorId(idFreq, Ly_freq.class);
			servicoFreqDAO.remover(freq);
		}
	}

	private void atualizaNotasTurmaPrincipal(Ly_nota nova)
	{
		/*
		 * conforme a regra de notas, se o aluno está cadastrado em duas turmas, a multi e outra subturma da multi, e a disciplina existe para
		 * ambas, a nota da subturma deve propagar para a multi
		 */
		nova.setData(new Date());
		Ly_matricula matricula = servicoMatriculaDAO.obter(nova.getAluno(), nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma());
		// Propagation continues only when no enrollment is found for this exact class; a found
		// enrollment ends the method here.
		if (!Validacoes.ehNullOuVazio(matricula))
		{
			return;
		}
		Ly_disciplina disciplina = servicoDisciplinaDAO.obter(nova.getDisciplina());
		// Copying is skipped only on an explicit "N", in any case. A null or any other value lets
		// propagation continue.
		if (disciplina.getCopia_nota_subturma() != null && disciplina.getCopia_nota_subturma().equalsIgnoreCase("N"))
		{
			return;
		}
		// se eu me matriculei nessa turma, nessa disciplina, e sou membro de alguma subturma, eu devo ter a mesma nota da turma multipla dessa disciplina
		String sql = "select turma from ly_matricula where disciplina = :disciplina and (SUBTURMA2 = :turma or SUBTURMA1 = :turma) " + "  and ano = :ano  and semestre = :semestre  and aluno = :aluno ";
		DataMap params = new DataMap();
		params.put("ano", nova.getAno());
		params.put("semestre", nova.getSemestre());
		params.put("turma", nova.getTurma());
		params.put("disciplina", nova.getDisciplina());
		params.put("aluno", nova.getAluno());
		String turmaPrincipal  = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		// antes de criar a nota na turma multi, deve criar a prova nela
		this.atualizaProvaNivel0(nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma(), turmaPrincipal);
		this.atualizaTurmaNivel0(nova, turmaPrincipal);
	}

	private void removeNotasTurmaPrincipal(Ly_nota nova)
	{
		/*
		 * conforme a regra de notas, se o aluno está cadastrado em duas turmas, a multi e outra subturma da multi, e a disciplina existe para
		 * ambas, a nota da subturma deve propagar para a multi
		 */

		Ly_matricula matricula = servicoMatriculaDAO.obter(nova.getAluno(), nova.getAno(), nova.getSemestre(), nova.getDisciplina(), nova.getTurma());
		// As in atualizaNotasTurmaPrincipal, this only continues when no enrollment exists for the
		// exact class.
		if (!Validacoes.ehNullOuVazio(matricula))
		{
			return;
		}
		// se eu me matriculei nessa turma, nessa disciplina, e sou membro de alguma subturma, eu devo ter a mesma nota da turma multipla dessa disciplina
		String sql = "select turma from ly_matricula where disciplina = :disciplina and (SUBTURMA2 = :turma or SUBTURMA1 = :turma) " + "  and ano = :ano  and semestre = :semestre  and aluno = :aluno ";
		DataMap params = new DataMap();
		params.put("ano", nova.getAno());
		params.put("semestre", nova.getSemestre());
		params.put("turma", nova.getTurma());
		params.put("disciplina", nova.getDisciplina());
		params.put("aluno", nova.getAluno());
		String turmaPrincipal = (String) repositorio.buscaPrimeiroCampoSql(sql, params);

		Ly_nota notaOld = servicoNotaDAO.obter(nova.getAluno(), nova.getDisciplina(), turmaPrincipal, nova.getAno(), nova.getSemestre(),
				nova.getProva());
		if (!Validacoes.ehNullOuVazio(notaOld))
		{
			servicoNotaDAO.remover(notaOld);
		}
		else
		{
			Ly_nota notaTurmaPrincpial = new Ly_nota();
			notaTurmaPrincpial.putAll(notaOld);
			notaTurmaPrincpial.setConceito(nova.getConceito());
			if (Validacoes.ehNullOuVazio(nova.getConceito()))
			{
				notaTurmaPrincpial.setCompareceu("N");
			}
			else
			{
				notaTurmaPrincpial.setCompareceu("S");
			}
			servicoNotaDAO.alterar(notaOld, notaTurmaPrincpial);
		}

	}

	@Override
	public List<DataMap> buscarOutrasMedias(String codTurma, String codDisciplina, Short ano, Byte periodo, final BigDecimal ordem)
	{
		// WHERE 1=1 lets every optional filter be appended with AND. If all arguments are null or
		// empty, every exam is returned.
		String sql = " SELECT PROVA FROM LY_PROVA WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(ordem))
		{
			// A strict comparison, so only exams after the given order are listed, not the given
			// one itself.
			sql = sql + " AND ORDEM > :" + "ordem";
			params.put("ordem", ordem);
		}

		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarOutrasMediasAnteriores(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo,
			final BigDecimal ordem)
	{
		// The join matches grade to exam on all five key columns. DISTINCT collapses repeated exam
		// and grade pairs, and without an aluno filter the grades of every student come back.
		String sql = " SELECT distinct P.PROVA as PROVA, N.CONCEITO AS CONCEITO FROM LY_PROVA P " + " INNER join LY_NOTA N on N.PROVA = P.PROVA "
				+ "AND N.ANO = P.ANO " + "AND N.SEMESTRE = P.SEMESTRE " + "AND N.TURMA = P.TURMA "
				+ "AND N.DISCIPLINA = P.DISCIPLINA WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			sql = sql + " AND N.ALUNO = :" + "aluno";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND P.TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND P.DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND P.ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND P.SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(ordem))
		{
			// A strict comparison, so only earlier exams are listed and the current one is
			// excluded.
			sql = sql + " AND P.ORDEM < :" + "ordem";
			params.put("ordem", ordem);
		}

		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarNotadoAluno(String aluno, String codTurma, String codDisciplina, Short ano, Byte periodo, final String prova)
	{
		String sql = " SELECT PROVA as PROVA, CONCEITO AS CONCEITO FROM LY_NOTA " + "WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			sql = sql + " AND ALUNO = :" + "aluno";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(codTurma))
		{
			sql = sql + " AND TURMA = :" + "codTurma";
			params.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(codDisciplina))
		{
			sql = sql + " AND DISCIPLINA = :" + "codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}

		if (!Validacoes.ehNullOuVazio(ano))
		{
			sql = sql + " AND ANO = :" + "ano";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo))
		{
			sql = sql + " AND SEMESTRE = :" + "periodo";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(prova))
		{
			sql = sql + " AND PROVA = :" + "prova";
			params.put("prova", prova);
		}

		return repositorio.buscarSqlMap(sql, params);
	}

}
