package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.data.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

// Validation rules for student records: required-field checks, field length limits,
// primary key checks and foreign key checks.
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno>
{
	/**
	 * Validation order per operation: required fields first, then lengths, so a missing value
	 * reports as missing rather than as too long. Only the entity that the operation actually
	 * carries is checked.
	 */
	@Override
	protected void validarCampos(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao)
	{
		// An insert has no previous state, so only the new entity is checked.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// A removal only carries the stored state, so the old entity is the one checked.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// An update checks both states; the new one is checked first, so its errors are
			// reported before any on the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Throws on the first required field that is null or empty, so only one message is raised per
	 * call. The order of the checks below decides which field is reported when several are
	 * missing. Fields not listed here are optional and may be null.
	 */
	protected void validarNull(Ly_aluno entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.curriculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSerie()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.serie.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNome_compl()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.nome_compl.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAnoconcl_2g()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.anoconcl_2g.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.tipo_ingresso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.ano_ingresso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSem_ingresso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.sem_ingresso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSit_aluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.campo.sit_aluno.nao.informado"));
		}
	}

	/**
	 * Rejects any field longer than its limit. Null fields are skipped, so optional columns pass
	 * when absent. Text fields are measured in characters.
	 */
	protected void validarTamanhoCampos(Ly_aluno entidade)
	{
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if ((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if ((entidade.getCandidato() != null) && (entidade.getCandidato().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.candidato.nao.permitido"));
		}
		if ((entidade.getCurso() != null) && (entidade.getCurso().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if ((entidade.getTurno() != null) && (entidade.getTurno().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if ((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// Non-text fields are measured by the length of their string form. For example, 999 has 3
		// characters and passes, 1000 has 4 and fails. A minus sign also counts: -12 has 3
		// characters.
		if ((entidade.getSerie() != null) && (entidade.getSerie().toString().length() > 3))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if ((entidade.getNome_compl() != null) && (entidade.getNome_compl().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_compl.nao.permitido"));
		}
		if ((entidade.getNome_abrev() != null) && (entidade.getNome_abrev().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_abrev.nao.permitido"));
		}
		// Up to 4 characters: 9999 passes, 10000 fails.
		if ((entidade.getAnoconcl_2g() != null) && (entidade.getAnoconcl_2g().toString().length() > 4))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.anoconcl_2g.nao.permitido"));
		}
		if ((entidade.getTipo_ingresso() != null) && (entidade.getTipo_ingresso().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.tipo_ingresso.nao.permitido"));
		}
		if ((entidade.getAno_ingresso() != null) && (entidade.getAno_ingresso().toString().length() > 4))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.ano_ingresso.nao.permitido"));
		}
		// Up to 2 characters: 99 passes, 100 fails, and -1 uses both characters.
		if ((entidade.getSem_ingresso() != null) && (entidade.getSem_ingresso().toString().length() > 2))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sem_ingresso.nao.permitido"));
		}
		if ((entidade.getSit_aluno() != null) && (entidade.getSit_aluno().length() > 15))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sit_aluno.nao.permitido"));
		}
		if ((entidade.getCred_educativo() != null) && (entidade.getCred_educativo().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cred_educativo.nao.permitido"));
		}
		if ((entidade.getTurma_pref() != null) && (entidade.getTurma_pref().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.turma_pref.nao.permitido"));
		}
		if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if ((entidade.getAreacnpq() != null) && (entidade.getAreacnpq().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.areacnpq.nao.permitido"));
		}
		if ((entidade.getDiscipoutraserie() != null) && (entidade.getDiscipoutraserie().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.discipoutraserie.nao.permitido"));
		}
		if ((entidade.getRef_aluno_ant() != null) && (entidade.getRef_aluno_ant().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.ref_aluno_ant.nao.permitido"));
		}
		if ((entidade.getSit_aprov() != null) && (entidade.getSit_aprov().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.sit_aprov.nao.permitido"));
		}
		if ((entidade.getCod_cartao() != null) && (entidade.getCod_cartao().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cod_cartao.nao.permitido"));
		}
		if ((entidade.getE_mail_interno() != null) && (entidade.getE_mail_interno().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.e_mail_interno.nao.permitido"));
		}
		// Up to 10 characters of the value's string form, including any sign.
		if ((entidade.getNum_chamada() != null) && (entidade.getNum_chamada().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		}
		if ((entidade.getCurso_ant() != null) && (entidade.getCurso_ant().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.curso_ant.nao.permitido"));
		}
		if ((entidade.getUnidade_fisica() != null) && (entidade.getUnidade_fisica().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if ((entidade.getPessoa() != null) && (entidade.getPessoa().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		if ((entidade.getOutra_faculdade() != null) && (entidade.getOutra_faculdade().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		}
		if ((entidade.getCidade_2g() != null) && (entidade.getCidade_2g().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.cidade_2g.nao.permitido"));
		}
		if ((entidade.getPais_2g() != null) && (entidade.getPais_2g().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.pais_2g.nao.permitido"));
		}
		if ((entidade.getCreditos() != null) && (entidade.getCreditos().toString().length() > 3))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.creditos.nao.permitido"));
		}
		if ((entidade.getObs_aluno_finan() != null) && (entidade.getObs_aluno_finan().length() > 3000))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.obs_aluno_finan.nao.permitido"));
		}
		if ((entidade.getRepresentante_turma() != null) && (entidade.getRepresentante_turma().length() > 1))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.representante_turma.nao.permitido"));
		}
		if ((entidade.getTipo_aluno() != null) && (entidade.getTipo_aluno().length() > 50))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.tipo_aluno.nao.permitido"));
		}
		if ((entidade.getFaculdade_conveniada() != null)
				&& (entidade.getFaculdade_conveniada().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.faculdade_conveniada.nao.permitido"));
		}
		if ((entidade.getUnidade_ensino() != null) && (entidade.getUnidade_ensino().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.unidade_ensino.nao.permitido"));
		}
		if ((entidade.getInstituicao() != null) && (entidade.getInstituicao().length() > 20))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.instituicao.nao.permitido"));
		}
		if ((entidade.getClassif_aluno() != null) && (entidade.getClassif_aluno().length() > 40))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.classif_aluno.nao.permitido"));
		}
		// The 15-character limit applies to the string form. Any sign and decimal separator count
		// toward it.
		if ((entidade.getDist_aluno_unidade() != null)
				&& (entidade.getDist_aluno_unidade().toString().length() > 15))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.dist_aluno_unidade.nao.permitido"));
		}
		if ((entidade.getNome_social() != null) && (entidade.getNome_social().length() > 100))
		{
			throw new LyceumException(getErrorMessage(
					"lyceum.ly_aluno.cadastro.tamanho.campo.nome_social.nao.permitido"));
		}
	}

	/**
	 * Checks the key against stored records. A removal needs a non-null key that already exists.
	 * An insert fails only if a non-null key is already stored.
	 */
	@Override
	protected void validarPrimaryKey(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// A null key on removal is rejected outright, before the repository is queried.
			if ((entidadeVelha.getPK() == null)
					|| (!this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update, a null key skips the lookup. A non-null key must already exist.
			if ((entidadeNova.getPK() != null)
					&& (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// A null key on insert skips the duplicate lookup.
			if ((entidadeNova.getPK() != null)
					&& (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno.cadastro.aluno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the area referenced by the student exists. It applies only to insert and update;
	 * removal is never checked here.
	 */
	protected void validarForeignKeyFkLyAlunoAlunoAreLyArea(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null area means no reference, so there is nothing to check.
			if(entidadeNova.getAreacnpq() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getAreacnpq().equals(entidadeVelha.getAreacnpq()))
				{
					return;
				}
			}
			// DISTINCT 1 only tests whether a matching row exists. The value is bound as a named
			// parameter from the map, not concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_AREA_CNPQ WHERE  LY_AREA_CNPQ.AREACNPQ = :areacnpq ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("areacnpq", entidadeNova.getAreacnpq());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key embeds the operation text in lower case. For example, INSERCAO
				// gives "lyceum.ly_aluno.cadastro.insercao.nao.permitida...". Each operation
				// therefore needs its own message entry.
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areacnpq.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks that the contest and candidate pair exists in LY_CANDIDATO. Both columns must match
	 * the same row.
	 */
	protected void validarForeignKeyFkLyAlunoCandAlunLyCandi(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// If either part of the pair is null, there is no reference and the lookup is skipped.
			if((entidadeNova.getConcurso() == null) || (entidadeNova.getCandidato() == null))
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
						&& !entidadeNova.getCandidato().equals(entidadeVelha.getCandidato()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CONCURSO = :concurso  AND  LY_CANDIDATO.CANDIDATO = :candidato ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("candidato", entidadeNova.getCandidato());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks that the student group exists. A null group is skipped.
	 */
	protected void validarForeignKeyFkLyAlunoGrupoAluLyGrupo(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getGrupo() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getGrupo().equals(entidadeVelha.getGrupo()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ALUNO WHERE  LY_GRUPO_ALUNO.GRUPO = :grupo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.grupoaluno.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks that the partner faculty exists. A null value is skipped.
	 */
	protected void validarForeignKeyFkLyAlunoLyConveniada(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getFaculdade_conveniada() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getFaculdade_conveniada().equals(entidadeVelha.getFaculdade_conveniada()))
				{
					return;
				}
			}
			// The student's faculdade_conveniada is matched against the FACULDADE column of
			// LY_CONVENIADA.
			String query = " SELECT DISTINCT 1 FROM LY_CONVENIADA WHERE  LY_CONVENIADA.FACULDADE = :faculdade_conveniada ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade_conveniada", entidadeNova.getFaculdade_conveniada());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.conveniada.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks that the course exists. The course is required by validarNull, but this method still
	 * returns on null on its own.
	 */
	protected void validarForeignKeyFkLyAlunoLyCurso(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getCurso() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
				{
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.aluno").toString()));
			}
		}
	}

	/**
	 * Checks that the institution exists. A null value is skipped.
	 */
	protected void validarForeignKeyFkLyAlunoLyInstituicao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if(entidadeNova.getInstituicao() == null)
			{
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO)
			{
				if(!entidadeNova.getInstituicao().equals(entidadeVelha.getInstituicao()))
				{
					return;
				}
			}
			// The student's instituicao is matched against the OUTRA_FACULDADE column of
			// LY_INSTITUICAO.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :instituicao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("instituicao", entidadeNova.getInstituicao());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a.aluno").toString()));
			}
		}
	}
}
