/*
 * Validates and persists rows of LY_GRA_ELET_ANO_PER, whose eight columns (CURSO, TURNO,
 * CURRICULO, GRUPO_DISC, DISCIPLINA, SERIE_IDEAL, ANO, PERIODO) are described by
 * getDefinicaoColunas. The overridden ServicoDAO hooks check that fields are present and within
 * size, that the primary key does or does not exist as the operation needs, and that five related
 * tables hold a matching row. Every failed check throws LyceumException with text from
 * getErrorMessage. The other hooks call optional before and after stored procedures for insert,
 * update and delete. The before-insert, before-update and before-delete calls can rewrite the
 * entity's values in place, while the after calls only return the procedure's error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;

/**
 * Abstract base for the data-access service of Ly_gra_elet_ano_per. Table name, column metadata,
 * messages, validation and stored-procedure calls are all kept here and reached through the
 * ServicoDAO contract.
 */
public abstract class ServicoGraEletAnoPerDAOBase extends ServicoDAO<Ly_gra_elet_ano_per>
{
	/**
	 * Table name used by the ServicoDAO machinery for this entity; the same name is the suffix of
	 * every stored procedure called below.
	 */
	public String getTabela()
	{
		return "LY_GRA_ELET_ANO_PER";
	}

	/**
	 * Builds a fresh list on each call with one DataMap per column, in table order. Each map holds
	 * the keys nomeColuna, tipoColuna and tamanhoColuna. The sizes (20 for the five code columns,
	 * 3, 4 and 2 for the numeric ones) are the same limits that validarTamanhoCampos enforces, so
	 * a change to one should be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);

		DataMap grupo_disc = new DataMap();
		grupo_disc.put("nomeColuna", "GRUPO_DISC");
		grupo_disc.put("tipoColuna", "T_CODIGO");
		grupo_disc.put("tamanhoColuna", 20);
		listaColunas.add(grupo_disc);

		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);

		// SERIE_IDEAL, ANO and PERIODO are numeric; their size is a digit count, checked against
		// the length of the value's text form.
		DataMap serie_ideal = new DataMap();
		serie_ideal.put("nomeColuna", "SERIE_IDEAL");
		serie_ideal.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_ideal.put("tamanhoColuna", 3);
		listaColunas.add(serie_ideal);

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		return listaColunas;
	}

	/**
	 * Maps a message key to user-facing text. For each known key, MensagemLyceum is asked first,
	 * and a lookup that returns the key unchanged is treated as having no entry, so the built-in
	 * Portuguese text is returned instead. A key that matches no branch is returned as is, so the
	 * caller still gets a non-null string, just the raw key.
	 */
	public String getErrorMessage(String chave)
	{
		// Each branch follows the same pattern: use the MensagemLyceum text when it differs from
		// the key, else the fixed text below. New keys must be added both here and where they are
		// thrown.
		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.curso.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.turno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo turno não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo turno não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.curriculo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo curriculo não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.curriculo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo curriculo não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.grupo_disc.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo grupo_disc não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.grupo_disc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo grupo_disc não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.disciplina.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo disciplina não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo disciplina não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.serie_ideal.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie_ideal não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.serie_ideal.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie_ideal não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.campo.periodo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo periodo não informado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo periodo não permitido.";
	   }

		// Keys from here down are used by validarPrimaryKey and by the foreign-key checks. For the
		// latter, the insercao/alteracao part of the key is built at run time from the operation.
		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.graeletanoper.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "GraEletAnoPer não cadastrado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.graeletanoper.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "GraEletAnoPer já cadastrado.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe PeriodoLetivo associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe PeriodoLetivo associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.insercao.nao.permitida.nao.existe.gradeeletivas.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe GradeEletivas associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.alteracao.nao.permitida.nao.existe.gradeeletivas.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe GradeEletivas associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Serie associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Serie associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Disciplina associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Disciplina associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.insercao.nao.permitida.nao.existe.grupoeletivas.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe GrupoEletivas associado a GraEletAnoPer.";
	   }

		if (chave.equals("lyceum.ly_gra_elet_ano_per.cadastro.alteracao.nao.permitida.nao.existe.grupoeletivas.associado.a.graeletanoper"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe GrupoEletivas associado a GraEletAnoPer.";
	   }

		// Unknown key: the key itself becomes the message text.
		return chave;
	}

	/**
	 * Checks the eight key fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio rejects, so only one missing field is reported per call. The
	 * validaIdentity argument does not change which checks run.
	 */
	protected void validarNull(Ly_gra_elet_ano_per entidade, boolean validaIdentity)
	{
		// Order matters for the message: with both CURSO and ANO missing, only the CURSO message
		// is raised.
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.curso.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.turno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.curriculo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getGrupo_disc()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.grupo_disc.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.disciplina.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSerie_ideal()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.serie_ideal.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.campo.periodo.nao.informado"));
		}

	}

	/**
	 * Rejects values longer than the column sizes from getDefinicaoColunas. A null is skipped
	 * here, because validarNull reports missing values.
	 */
	protected void validarTamanhoCampos(Ly_gra_elet_ano_per entidade)
	{
		// String fields are measured in characters, so a 21-character course code fails while
		// exactly 20 passes.
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.curso.nao.permitido"));
		}

		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.turno.nao.permitido"));
		}

		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}

		if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
		}

		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}

		// Numbers are measured by the length of their text form, which includes a minus sign: 999
		// passes and 1000 ("1000", length 4) fails, while -12 ("-12", length 3) passes.
		if (entidade.getSerie_ideal() != null && entidade.getSerie_ideal().toString().length() > 3)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.serie_ideal.nao.permitido"));
		}

		// ANO allows up to four characters: 2024 passes, 12345 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// PERIODO allows two characters: 10 passes, 100 fails, and -1 passes as "-1".
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.tamanho.campo.periodo.nao.permitido"));
		}

	}

	/**
	 * Chooses which entity to validate by operation. Insertion checks only the new entity, removal
	 * checks only the old one, and alteration checks the new one first and then the old one, so
	 * errors in the new values are reported first. Any other operation value runs no field checks.
	 */
	@Override
	protected void validarCampos(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal works on the entity already stored, so its fields must still be complete and
			// within size.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// Both states are checked on update, because the old values identify the row and the
			// new values will be written.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key against the repository through existePK. Removal fails when the key
	 * is null or missing. Alteration fails only when a non-null key is missing. Insertion fails
	 * only when a non-null key already exists. A null key therefore passes for alteration and
	 * insertion.
	 */
	@Override
	protected void validarPrimaryKey(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first, so existePK is never called with a null key on removal.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_gra_elet_ano_per.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.graeletanoper.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On alteration, the key taken from the new entity must already exist.
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_gra_elet_ano_per.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.graeletanoper.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// Duplicate check: inserting a key that already exists raises the "ja.cadastrado"
			// message.
			if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_gra_elet_ano_per.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_gra_elet_ano_per.cadastro.graeletanoper.ja.cadastrado"));
			}
		}
	}

	/**
	 * Foreign-key check against LY_PERIODO_LETIVO on (PERIODO, ANO), run only for insertion and
	 * alteration. Removal always passes.
	 */
	protected void validarForeignKeyFkLyGradeAnoPerLyPerio(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null part of the key skips the check, leaving missing values to validarNull.
			if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null)
			{
				return;
			}

			// On alteration with PERIODO and ANO unchanged, the database is not queried. If the
			// old value is null, equals returns false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) && (entidadeNova.getAno().equals(entidadeVelha.getAno())))
			{
				return;
			}

			// The values are bound as named parameters (:periodo, :ano) through the params map,
			// not joined into the SQL text.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ");
			query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_PERIODO_LETIVO.ANO = :ano ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());

			// existeRegistroSql only reports whether any row matches; DISTINCT 1 keeps the result
			// to at most one row.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built from the operation's lowercased text. It finds a branch in
				// getErrorMessage only when that text is insercao or alteracao; any other text
				// falls through and the raw key becomes the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_gra_elet_ano_per.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.periodoletivo.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Foreign-key check against LY_GRADE_ELETIVAS on the five code columns. It follows the same
	 * skip-on-null, skip-when-unchanged and query pattern as the period check.
	 */
	protected void validarForeignKeyFkLyGradeEletLyGrade(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// Any one of the five codes being null skips the whole lookup.
			if (entidadeNova.getGrupo_disc() == null || entidadeNova.getDisciplina() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null)
			{
				return;
			}

			// The lookup is skipped on update only when all five codes equal the old ones.
			// Changing just DISCIPLINA, for example, triggers the query.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc()))
					&& (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
					&& (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) && (entidadeNova.getCurso().equals(entidadeVelha.getCurso())))
			{
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_GRADE_ELETIVAS WHERE ");
			query.append(" LY_GRADE_ELETIVAS.GRUPO_DISC = :grupo_disc ");
			query.append(" AND ");
			query.append(" LY_GRADE_ELETIVAS.DISCIPLINA = :disciplina ");
			query.append(" AND ");
			query.append(" LY_GRADE_ELETIVAS.CURRICULO = :curriculo ");
			query.append(" AND ");
			query.append(" LY_GRADE_ELETIVAS.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_GRADE_ELETIVAS.CURSO = :curso ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo_disc", entidadeNova.getGrupo_disc());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_gra_elet_ano_per.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.gradeeletivas.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Foreign-key check against LY_SERIE. The entity's SERIE_IDEAL is matched to the column SERIE,
	 * with TURNO, CURSO and CURRICULO.
	 */
	protected void validarForeignKeyFkLyGradeSerieLySerie(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getCurriculo() == null || entidadeNova.getSerie_ideal() == null)
			{
				return;
			}

			// The lookup is skipped on update only when TURNO, CURSO, CURRICULO and SERIE_IDEAL
			// are all unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getTurno().equals(entidadeVelha.getTurno())) && (entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
					&& (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) && (entidadeNova.getSerie_ideal().equals(entidadeVelha.getSerie_ideal())))
			{
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");
			query.append(" LY_SERIE.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_SERIE.CURSO = :curso ");
			query.append(" AND ");
			query.append(" LY_SERIE.CURRICULO = :curriculo ");
			query.append(" AND ");
			// The parameter is named serie_ideal, while the column it is compared with is
			// LY_SERIE.SERIE.
			query.append(" LY_SERIE.SERIE = :serie_ideal ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("serie_ideal", entidadeNova.getSerie_ideal());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_gra_elet_ano_per.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.serie.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Foreign-key check against LY_DISCIPLINA on DISCIPLINA alone, so a discipline must exist on
	 * its own as well as inside the grade checked by validarForeignKeyFkLyGradeEletLyGrade.
	 */
	protected void validarForeignKeyFkLyGradDisLyDisci(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getDisciplina() == null)
			{
				return;
			}

			// The lookup is skipped when the discipline code is unchanged on update.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())))
			{
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");
			query.append(" LY_DISCIPLINA.DISCIPLINA = :disciplina ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_gra_elet_ano_per.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.disciplina.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Foreign-key check against LY_GRUPO_ELETIVAS on (CURRICULO, TURNO, CURSO, GRUPO_DISC), the
	 * group that the elective grade row belongs to.
	 */
	protected void validarForeignKeyFkLyGradGruLyGrupo(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getGrupo_disc() == null)
			{
				return;
			}

			// The lookup is skipped on update only when all four group codes are unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
					&& (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) && (entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc())))
			{
				return;
			}

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE ");
			query.append(" LY_GRUPO_ELETIVAS.CURRICULO = :curriculo ");
			query.append(" AND ");
			query.append(" LY_GRUPO_ELETIVAS.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_GRUPO_ELETIVAS.CURSO = :curso ");
			query.append(" AND ");
			query.append(" LY_GRUPO_ELETIVAS.GRUPO_DISC = :grupo_disc ");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			params.put("grupo_disc", entidadeNova.getGrupo_disc());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_gra_elet_ano_per.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.grupoeletivas.associado.a.graeletanoper").toString()));
			}
		}
	}

	/**
	 * Runs the five foreign-key checks in a fixed order; the first failing one throws, so later
	 * ones do not run. For example, a row with both a missing period and a missing discipline
	 * reports the period.
	 */
	@Override
	protected void validarForeignKey(Ly_gra_elet_ano_per entidadeVelha, Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao)
	{
		this.validarForeignKeyFkLyGradeAnoPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyGradeEletLyGrade(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyGradeSerieLySerie(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyGradDisLyDisci(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyGradGruLyGrupo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the optional procedure a_APrI_LY_GRA_ELET_ANO_PER before an insert. It returns the
	 * procedure's error text, or null when the procedure is not present.
	 */
	@Override
	protected String executePrI(Ly_gra_elet_ano_per entidade)
	{
		// existeEP decides whether the procedure exists; when it does not, no statement is
		// prepared and null is returned.
		if (!existeEP("a_APrI_LY_GRA_ELET_ANO_PER"))
			return null;
		// Only the CallableStatement is closed by the try-with-resources; the connection stays
		// with the repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameters 2 to 9 are sent in and also read back, so the procedure may rewrite any
			// key value before the row is inserted. The entity is updated in place with whatever
			// comes back.
			// Slot 1 is sent as null and registered as VARCHAR output, carrying the procedure's
			// error text back to the caller.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getGrupo_disc());
			stmt.setString(6, entidade.getDisciplina());
			// Numeric fields are converted to BigDecimal to bind as NUMERIC; a null field is bound
			// as SQL NULL rather than converted.
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
			stmt.setBigDecimal(9, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null));

			// Output types mirror the inputs: VARCHAR for the error slot and the five codes,
			// NUMERIC for the three numbers.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.execute();
			// The error text is read before the entity is overwritten. What a non-empty value
			// means is decided by the caller of this hook.
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setGrupo_disc(stmt.getString(5));
			entidade.setDisciplina(stmt.getString(6));
			// Numbers come back as short for SERIE_IDEAL and ANO and as byte for PERIODO.
			entidade.setSerie_ideal(stmt.getShort(7));
			entidade.setAno(stmt.getShort(8));
			entidade.setPeriodo(stmt.getByte(9));

			return erro;
		}
		catch (SQLException e)
		{
			// Any SQLException is rethrown as the unchecked TechneApplicationException carrying
			// the driver's message, so callers need no SQLException handling.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional procedure a_APoI_LY_GRA_ELET_ANO_PER after an insert. It passes the same
	 * nine values as the before-insert call, but only slot 1 is read back, so the entity is left
	 * unchanged.
	 */
	@Override
	protected String executePoI(Ly_gra_elet_ano_per entidade)
	{
		if (!existeEP("a_APoI_LY_GRA_ELET_ANO_PER"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getGrupo_disc());
			stmt.setString(6, entidade.getDisciplina());
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
			stmt.setBigDecimal(9, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null));

			// Only the error slot is registered as output; slots 2 to 9 are input only here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional procedure a_APrU_LY_GRA_ELET_ANO_PER before an update. Note that the Java
	 * parameters arrive new-first, while the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_gra_elet_ano_per entidadeNova, Ly_gra_elet_ano_per entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_GRA_ELET_ANO_PER"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are seventeen slots: 1 for the error text, 2 to 9 for the old values, and 10 to 17
		// for the new values, in the same column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// Slots 2 to 9 carry the old row's values as input only; they identify the row being
			// changed.
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getGrupo_disc());
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setBigDecimal(7, (entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
			stmt.setBigDecimal(9, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null));
			// Slots 10 to 17 carry the new values and are registered as outputs below, so the
			// procedure may rewrite them.
			stmt.setString(10, entidadeNova.getCurso());
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getCurriculo());
			stmt.setString(13, entidadeNova.getGrupo_disc());
			stmt.setString(14, entidadeNova.getDisciplina());
			stmt.setBigDecimal(15, (entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal()) : null));
			stmt.setBigDecimal(16, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
			stmt.setBigDecimal(17, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null));

			// Only the error slot and the new-value slots 10 to 17 are outputs, so entidadeVelha
			// is never modified.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// entidadeNova is updated in place from slots 10 to 17, so the values later written
			// are the ones the procedure returned.
			entidadeNova.setCurso(stmt.getString(10));
			entidadeNova.setTurno(stmt.getString(11));
			entidadeNova.setCurriculo(stmt.getString(12));
			entidadeNova.setGrupo_disc(stmt.getString(13));
			entidadeNova.setDisciplina(stmt.getString(14));
			entidadeNova.setSerie_ideal(stmt.getShort(15));
			entidadeNova.setAno(stmt.getShort(16));
			entidadeNova.setPeriodo(stmt.getByte(17));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional procedure a_APoU_LY_GRA_ELET_ANO_PER after an update. It uses the same
	 * seventeen-slot layout as the before-update call, old values first, but reads back only the
	 * error text, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_gra_elet_ano_per entidadeNova, Ly_gra_elet_ano_per entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_GRA_ELET_ANO_PER"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getGrupo_disc());
			stmt.setString(6, entidadeVelha.getDisciplina());
			stmt.setBigDecimal(7, (entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null));
			stmt.setBigDecimal(9, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null));
			stmt.setString(10, entidadeNova.getCurso());
			stmt.setString(11, entidadeNova.getTurno());
			stmt.setString(12, entidadeNova.getCurriculo());
			stmt.setString(13, entidadeNova.getGrupo_disc());
			stmt.setString(14, entidadeNova.getDisciplina());
			stmt.setBigDecimal(15, (entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal()) : null));
			stmt.setBigDecimal(16, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null));
			stmt.setBigDecimal(17, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional procedure a_APrD_LY_GRA_ELET_ANO_PER before a delete. It returns the
	 * error text or null when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_gra_elet_ano_per entidade)
	{
		if (!existeEP("a_APrD_LY_GRA_ELET_ANO_PER"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getGrupo_disc());
			stmt.setString(6, entidade.getDisciplina());
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
			stmt.setBigDecimal(9, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null));

			// As in the before-insert call, slots 2 to 9 are both input and output, so the
			// procedure can change the key values of the entity being removed.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with the returned values after the error text is read, in
			// the same order as the before-insert call.
			entidade.setCurso(stmt.getString(2));
			entidade.setTurno(stmt.getString(3));
			entidade.setCurriculo(stmt.getString(4));
			entidade.setGrupo_disc(stmt.getString(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setSerie_ideal(stmt.getShort(7));
			entidade.setAno(stmt.getShort(8));
			entidade.setPeriodo(stmt.getByte(9));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls the optional procedure a_APoD_LY_GRA_ELET_ANO_PER after a delete. It sends the removed
	 * row's nine values and reads back only the error text from slot 1, leaving the entity as it
	 * was.
	 */
	@Override
	protected String executePoD(Ly_gra_elet_ano_per entidade)
	{
		if (!existeEP("a_APoD_LY_GRA_ELET_ANO_PER"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRA_ELET_ANO_PER(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getGrupo_disc());
			stmt.setString(6, entidade.getDisciplina());
			stmt.setBigDecimal(7, (entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal()) : null));
			stmt.setBigDecimal(8, (entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null));
			stmt.setBigDecimal(9, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null));

			// Only slot 1 is an output here; the key values are sent for the procedure's own use.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
