package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoMatricula;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;

	private ServicoData servicoData;
	
	private ServicoCarteirinha servicoCarteirinha;

	@Override
	@Transactional
	public Long obtemCodPessoaResponsavelDoAluno(String codAluno) {
		// The student is matched by codAluno and joined to its person. The codPessoa found is
		// returned as a Long.
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);

		return (Long)this.repositorio.buscarPrimeiroCampo(
				" SELECT "
				+ "     p.codPessoa "
				+ "FROM "
				+ "       Aluno a "
				+ "JOIN "
				+ "       a.pessoa p "
				+ "WHERE "
				+ "      a.codAluno = :codAluno ", parametros);
	}

	@Override
	@Transactional
	public void alterarSituacaoMatriculasDoAluno(String codAluno, String novaSituacaoMatriculas, Date dataAlteracao, Date dataReabertura) {
		{
	        // The required-field checks add to this one exception rather than throwing one by one.
	        // lancarLyceumException then raises them together, before the situação value is
	        // checked.
	        LyceumException lyceumException = new LyceumException();
	        
	        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
	        Validacoes.validarCampoObrigatorio(novaSituacaoMatriculas, "Nova Situação das Matrículas", lyceumException);
	        Validacoes.validarCampoObrigatorio(dataAlteracao, "Data de Alteração das Matrículas", lyceumException);
	        
	        Validacoes.lancarLyceumException(lyceumException);
	        
	        // Valida a situação passada
	        if (!SituacaoMatricula.ehValido(novaSituacaoMatriculas)) {
	            // An unrecognized situação is rejected before any enrollment row is touched.
	            throw new LyceumException(MensagemLyceum.getReplace("validacoes.situacaoMatricula.invalida", novaSituacaoMatriculas));
	        }
	    }
		
		Map<String, Object> params = new HashMap<>();
		params.put("situacaoMatricula", novaSituacaoMatriculas);
		params.put("dataAlteracao", dataAlteracao);
		params.put("dataReabertura", dataReabertura);
		params.put("codAluno", codAluno);
		
		// Only enrollments whose class starts on or after the reopening date are changed. Both
		// dates are converted with style 103 before comparing. A null dataReabertura makes that
		// comparison unknown, so no row is updated.
		String SQL = 
				" UPDATE LY_MATRICULA "
				+ " \tSET LY_MATRICULA.SIT_MATRICULA = :situacaoMatricula, "
				+ "\tLY_MATRICULA.DT_ULTALT = :dataAlteracao, "
				+ " \tLY_MATRICULA.DT_REABERTURA = :dataReabertura "
				+ " WHERE LY_MATRICULA.ALUNO = :codAluno "
				+ "\t\t and exists (Select 1 "
				+ "\t\t\t\t \tfrom ly_turma t "
				+ "\t\t\t\t \tWhere \tt.disciplina = LY_MATRICULA.disciplina "
				+ " \t\t\t\t\t\t\tand t.turma = LY_MATRICULA.turma "
				+ "\t\t\t\t\t\t\tand t.ano = LY_MATRICULA.ano "
				+ "\t\t\t\t\t\t\tand t.semestre = LY_MATRICULA.semestre "
				+ "\t\t\t\t\t\t\tand convert(datetime, t.dt_inicio, 103) >= convert(datetime, :dataReabertura, 103) "
				+ ") ";
		
		this.repositorio.executaSQL(SQL, params);
	}
	
	@Override
	public DataMap verificaPessoaAssociadaIsFalecida(String codAluno) {
		
		 // A row comes back only when the person linked to the student has a death date recorded.
		 String consulta =   " SELECT P.DT_FALECIMENTO data_falecimento "
				         + " FROM LY_PESSOA P, LY_ALUNO A " + " WHERE P.PESSOA = A.PESSOA "
				         + " \t\tAND P.DT_FALECIMENTO IS NOT NULL "
				         + "\t\tAND A.ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	@Override
	@Transactional
	public void alterarSituacaoDisciplinasMatriculadasOuTrancadasDoAluno(String codAluno, String novaSituacaoMatriculas, Date dataAlteracao) {
		{
	        LyceumException lyceumException = new LyceumException();
	        
	        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
	        Validacoes.validarCampoObrigatorio(novaSituacaoMatriculas, "Nova Situação das Matrículas", lyceumException);
	        Validacoes.validarCampoObrigatorio(dataAlteracao, "Data de Alteração das Matrículas", lyceumException);
	        
	        Validacoes.lancarLyceumException(lyceumException);
	        
	        // Valida a situação passada
	        if (!SituacaoMatricula.ehValido(novaSituacaoMatriculas)) {
	            throw new LyceumException(MensagemLyceum.getReplace("validacoes.situacaoMatricula.invalida", novaSituacaoMatriculas));
	        }
	    }
		
		Map<String, Object> params = new HashMap<>();
		params.put("situacaoMatricula", novaSituacaoMatriculas);
		params.put("dataAlteracao", dataAlteracao);
		params.put("codAluno", codAluno);
		// Only rows that are currently Matriculado or Trancado are rewritten, and every other
		// situação keeps its value. These labels must match the stored text exactly.
		params.put("matriculado", "Matriculado");
		params.put("trancado", "Trancado");
		
		// Unlike alterarSituacaoMatriculasDoAluno, this update leaves DT_REABERTURA as it is and
		// does not filter by class start date.
		this.repositorio.executaSQL("UPDATE LY_MATRICULA "
								+ "SET SIT_MATRICULA = :situacaoMatricula, "
								+ "DT_ULTALT = :dataAlteracao "
								+ "WHERE ALUNO = :codAluno "
								+ "AND (SIT_MATRICULA = :matriculado "
								+ "OR SIT_MATRICULA = :trancado) ", params);	
	}
	
	@Override
	@Transactional
	public void bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno, String motivo) {
		// A null or empty result means the student has no active card to block, so nothing is
		// changed.
		DataMap dadosCarteirinhaMap = obterDadosCarteirinhaAtivaDoAlunoNaoMatriculado(codAluno);
		if (dadosCarteirinhaMap != null && dadosCarteirinhaMap.isEmpty() == false) {
			dadosCarteirinhaMap.put("sit_carteirinha", "Bloqueada");
			dadosCarteirinhaMap.put("motivo", motivo);
			// The situation change time comes from servicoData, the same source for both blocking
			// and unblocking.
			dadosCarteirinhaMap.put("data_alt_situacao", this.servicoData.getDataHoraCorrenteDate());
			
			 // Atualiza todos os dados
	        this.servicoCarteirinha.alterarCarteirinha(dadosCarteirinhaMap);
		}
	}
	
	@Override
	@Transactional
	public void desbloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno, String motivo) {
		// Unblocking reads the student's latest card copy rather than the active card. A null or
		// empty result means nothing is reactivated.
		DataMap dadosCarteirinhaMap = obterDadosUltimaViaCarteirinhaDoAluno(codAluno);
		if (dadosCarteirinhaMap != null && dadosCarteirinhaMap.isEmpty() == false) {
			dadosCarteirinhaMap.put("sit_carteirinha", "Ativa");
			dadosCarteirinhaMap.put("motivo", motivo);
			dadosCarteirinhaMap.put("data_alt_situacao", this.servicoData.getDataHoraCorrenteDate());
			
			 // Atualiza todos os dados
	        this.servicoCarteirinha.alterarCarteirinha(dadosCarteirinhaMap);
		}
	}

	@Override
	public String obterNomeCompletoCursoAluno(String codAluno, String codCurso) {

		String nomeCurso = null;

		// Validações iniciais
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso do Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("codCurso", codCurso);
		StringBuilder query = new StringBuilder(" select    c.nome as nomeCurso ");
		query.append(" from    ly_aluno a inner join ly_curso c on ");
		query.append("a.curso = c.curso ");
		query.append(" where a.aluno = :codAluno ");
		query.append(" and c.curso = :codCurso");

		List<DataMap> result = this.repositorio.buscarSqlMap(query.toString(), params);

		// With no rows this returns null. If several rows match, the name from the last row is
		// kept.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				nomeCurso = dataMap.getString("nomeCurso");
			}
		} else {
			return nomeCurso;
		}

		return nomeCurso;
	}

	@Override
	public String obterNomeCompletoUnidFisicaAluno(String codAluno, String codUnidFisica) {

		String nomeUnidFisica = null;

		// Validações iniciais
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codUnidFisica, "Código da Unidade Física do Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("codUnidFisica", codUnidFisica);
		StringBuilder query = new StringBuilder(" select    u.nome_comp as nomeUnidFisica ");
		query.append(" from    ly_aluno a inner join ly_unidade_fisica u on ");
		query.append("a.unidade_fisica = u.unidade_fis ");
		query.append(" where a.aluno = :codAluno ");
		query.append(" and u.unidade_fis = :codUnidFisica");

		List<DataMap> result = this.repositorio.buscarSqlMap(query.toString(), params);

		// With no rows this returns null. If several rows match, the name from the last row is
		// kept.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				nomeUnidFisica = dataMap.getString("nomeUnidFisica");
			}
		} else {
			return nomeUnidFisica;
		}

		return nomeUnidFisica;
	}

}
