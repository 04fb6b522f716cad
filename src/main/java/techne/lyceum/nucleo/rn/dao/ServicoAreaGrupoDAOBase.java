/*
 * Validates and writes rows of LY_AREA_GRUPO, a table of five 20-character code columns: curso,
 * turno, curriculo, area_concentracao and grupo_disc. The overridden hooks check, per operation,
 * that these fields are filled and within length, that the primary key is present or absent as the
 * operation requires, and that the new values match a row in LY_AREA_CONCENTRACAO and a row in
 * LY_GRUPO_ELETIVAS. Each validation failure is thrown as a LyceumException whose text comes from
 * getErrorMessage. The execute methods call same-named stored procedures, when existeEP finds
 * them, for insert, update and delete, and return the procedure's ret output.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_area_grupo;

/**
 * Servi\u00e7o de acesso a dados para a tabela LY_AREA_GRUPO.
 */
public abstract class ServicoAreaGrupoDAOBase extends ServicoDAO<Ly_area_grupo>
{
	/**
	 * Table name used by the generic service; it must match the table queried by the stored
	 * procedure names below.
	 */
	public String getTabela()
	{
		return "LY_AREA_GRUPO";
	}

	/**
	 * Builds a new list on each call with one entry per column, in the same order the procedures
	 * bind their parameters. Each column is declared as T_CODIGO with size 20.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		// The size 20 here must stay in step with the limit of 20 hard-coded in
		// validarTamanhoCampos; changing one without the other lets the metadata and the
		// validation disagree.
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
		DataMap area_concentracao = new DataMap();
		area_concentracao.put("nomeColuna", "AREA_CONCENTRACAO");
		area_concentracao.put("tipoColuna", "T_CODIGO");
		area_concentracao.put("tamanhoColuna", 20);
		listaColunas.add(area_concentracao);
		DataMap grupo_disc = new DataMap();
		grupo_disc.put("nomeColuna", "GRUPO_DISC");
		grupo_disc.put("tipoColuna", "T_CODIGO");
		grupo_disc.put("tamanhoColuna", 20);
		listaColunas.add(grupo_disc);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first; a
	 * result equal to the key itself is treated as no external text, and the built-in Portuguese
	 * sentence is returned instead.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_area_grupo.cadastro.campo.curso.nao.informado"))
		{
			// MensagemLyceum.get is called twice for a hit, once to test and once to return; each
			// key block repeats this same pattern.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo curso n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo curso n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.campo.turno.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo turno n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo turno n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.campo.curriculo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo curriculo n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.tamanho.campo.curriculo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo curriculo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.campo.area_concentracao.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo area_concentracao n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.tamanho.campo.area_concentracao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo area_concentracao n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.campo.grupo_disc.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo grupo_disc n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.tamanho.campo.grupo_disc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo grupo_disc n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.areagrupo.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "AreaGrupo n\u00e3o cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.areagrupo.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "AreaGrupo j\u00e1 cadastrado.";
			}
		}
		// This key and the three after it are not used literally anywhere; the foreign key checks
		// build them at run time from the operation name, so their exact spelling must match what
		// those builders produce.
		if (chave.equals("lyceum.ly_area_grupo.cadastro.insercao.nao.permitida.nao.existe.areaconcentracao.associado.a.areagrupo"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe AreaConcentracao associado a AreaGrupo.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.alteracao.nao.permitida.nao.existe.areaconcentracao.associado.a.areagrupo"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe AreaConcentracao associado a AreaGrupo.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.insercao.nao.permitida.nao.existe.grupoeletivas.associado.a.areagrupo"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoEletivas associado a AreaGrupo.";
			}
		}
		if (chave.equals("lyceum.ly_area_grupo.cadastro.alteracao.nao.permitida.nao.existe.grupoeletivas.associado.a.areagrupo"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe GrupoEletivas associado a AreaGrupo.";
			}
		}
		// Any key not listed is returned unchanged, so a mistyped key shows up as the raw key text
		// in the exception message.
		return chave;
	}

	/**
	 * Rejects the entity at the first key field that is null or empty, checked in column order, so
	 * only the first missing field is reported.
	 */
	protected void validarNull(Ly_area_grupo entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.campo.turno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurriculo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.campo.curriculo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getArea_concentracao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.campo.area_concentracao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getGrupo_disc()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.campo.grupo_disc.nao.informado"));
		}
	}

	/**
	 * Rejects any field longer than 20 characters. The null guard lets this run on its own,
	 * without validarNull first; a null field passes here. Example: a 21-character curso fails, a
	 * 20-character one passes.
	 */
	protected void validarTamanhoCampos(Ly_area_grupo entidade)
	{
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if (entidade.getArea_concentracao() != null && entidade.getArea_concentracao().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.tamanho.campo.area_concentracao.nao.permitido"));
		}
		if (entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation. An insert checks only the new entity, a
	 * removal only the old one, and an update checks both, new first. Any other operation value
	 * checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// Presence is checked before length for each entity, so a field that is both missing
			// and too long reports "não informado".
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else
		{
			if (operacao == OperacaoDAO.REMOCAO)
			{
				validarNull(entidadeVelha, true);
				validarTamanhoCampos(entidadeVelha);
			}
			else
			{
				if (operacao == OperacaoDAO.ALTERACAO)
				{
					validarNull(entidadeNova, true);
					validarTamanhoCampos(entidadeNova);
					validarNull(entidadeVelha, true);
					validarTamanhoCampos(entidadeVelha);
				}
			}
		}
	}

	/**
	 * Checks the primary key against the repository. A removal needs an existing key, and a null
	 * key is rejected too. An update needs the new key to exist, but a null key skips the check.
	 * An insert is rejected if the key already exists, and a null key skips the check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() != null)
			{
				// existePK is looked up by the entity class, so the lookup uses the Ly_area_grupo
				// mapping rather than the table string from getTabela.
				if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_area_grupo.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.areagrupo.nao.cadastrado"));
				}
			}
			else
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.areagrupo.nao.cadastrado"));
			}
		}
		else
		{
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				// On update the new entity's key is checked, not the old one; a changed key must
				// therefore already exist in the table for the update to pass.
				if (entidadeNova.getPK() != null)
				{
					if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_area_grupo.class))
					{
						throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.areagrupo.nao.cadastrado"));
					}
				}
			}
			else
			{
				if (operacao == OperacaoDAO.INSERCAO)
				{
					if (entidadeNova.getPK() != null)
					{
						if (getRepositorio().existePK(entidadeNova.getPK(), Ly_area_grupo.class))
						{
							throw new LyceumException(getErrorMessage("lyceum.ly_area_grupo.cadastro.areagrupo.ja.cadastrado"));
						}
					}
				}
			}
		}
	}

	/**
	 * Requires that curso, area_concentracao, curriculo and turno of the new entity match a row of
	 * LY_AREA_CONCENTRACAO. grupo_disc plays no part here. Removals are not checked.
	 */
	protected void validarForeignKeyFkLyAreaGrupoLyAreaConc(Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// If any of the four fields is null, the check is skipped instead of querying with a
			// null parameter.
			if (entidadeNova.getCurso() == null || entidadeNova.getArea_concentracao() == null || entidadeNova.getCurriculo() == null || entidadeNova.getTurno() == null)
			{
				return;
			}
			// Na altera\u00e7\u00e3o, a chave estrangeira s\u00f3 \u00e9 verificada se algum campo mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())
					&& entidadeNova.getArea_concentracao().equals(entidadeVelha.getArea_concentracao()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())
					&& entidadeNova.getTurno().equals(entidadeVelha.getTurno()))
			{
				return;
			}
			// The named placeholders must match the keys put into params below; a renamed
			// placeholder without a matching key breaks the lookup.
			String query = " SELECT DISTINCT 1 FROM LY_AREA_CONCENTRACAO WHERE  LY_AREA_CONCENTRACAO.CURSO = :curso  AND  LY_AREA_CONCENTRACAO.AREA_CONCENTRACAO = :area_concentracao  AND  LY_AREA_CONCENTRACAO.CURRICULO = :curriculo  AND  LY_AREA_CONCENTRACAO.TURNO = :turno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("area_concentracao", entidadeNova.getArea_concentracao());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_grupo.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.areaconcentracao.associado.a.areagrupo").toString()));
			}
		}
	}

	/**
	 * Requires that curso, turno, grupo_disc and curriculo of the new entity match a row of
	 * LY_GRUPO_ELETIVAS; area_concentracao plays no part. It follows the same skip rules as the
	 * LY_AREA_CONCENTRACAO check: any of the four fields null, or an update with all four
	 * unchanged.
	 */
	protected void validarForeignKeyFkLyAreaGrupoLyGrupoElet(Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getCurso() == null || entidadeNova.getTurno() == null || entidadeNova.getGrupo_disc() == null || entidadeNova.getCurriculo() == null)
			{
				return;
			}
			// Na altera\u00e7\u00e3o, a chave estrangeira s\u00f3 \u00e9 verificada se algum campo mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getTurno().equals(entidadeVelha.getTurno())
					&& entidadeNova.getGrupo_disc().equals(entidadeVelha.getGrupo_disc()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()))
			{
				return;
			}
			// Same placeholder rule as the query above: each :name must have an entry in params.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE  LY_GRUPO_ELETIVAS.CURSO = :curso  AND  LY_GRUPO_ELETIVAS.TURNO = :turno  AND  LY_GRUPO_ELETIVAS.GRUPO_DISC = :grupo_disc  AND  LY_GRUPO_ELETIVAS.CURRICULO = :curriculo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("grupo_disc", entidadeNova.getGrupo_disc());
			params.put("curriculo", entidadeNova.getCurriculo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Builds the grupoeletivas key the same way, from the lowercased operation text
				// between the fixed prefix and suffix.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_area_grupo.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.grupoeletivas.associado.a.areagrupo").toString()));
			}
		}
	}

	/**
	 * Runs both foreign key checks in a fixed order. When both would fail, the
	 * LY_AREA_CONCENTRACAO message is the one thrown, because the first check throws before the
	 * second runs.
	 */
	@Override
	protected void validarForeignKey(Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyAreaGrupoLyAreaConc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAreaGrupoLyGrupoElet(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_AREA_GRUPO with the five fields, then copies its outputs back into the
	 * entity, so the procedure can rewrite the values about to be inserted. It returns null when
	 * existeEP reports no such procedure, and otherwise the procedure's ret text.
	 */
	@Override
	protected String executePrI(Ly_area_grupo entidade)
	{
		if (!existeEP("a_APrI_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Binding is positional: parameter 1 is ret, and 2 to 6 follow the column order of
		// getDefinicaoColunas. The procedure signature must use the same order. The try block
		// closes the statement, not the connection.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AREA_GRUPO(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getArea_concentracao());
			stmt.setString(6, entidade.getGrupo_disc());
			// Parameters 2 to 6 are both input and output: they are set above and registered here,
			// so the values read after execute may differ from those sent.
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.registerOutParameter(2, Types.VARCHAR); // curso
			stmt.registerOutParameter(3, Types.VARCHAR); // turno
			stmt.registerOutParameter(4, Types.VARCHAR); // curriculo
			stmt.registerOutParameter(5, Types.VARCHAR); // area_concentracao
			stmt.registerOutParameter(6, Types.VARCHAR); // grupo_disc
			stmt.execute();
			erro = stmt.getString(1); // ret
			// The entity is overwritten even if the procedure left a parameter unchanged, so a
			// null output replaces the field with null.
			entidade.setCurso(stmt.getString(2)); // curso
			entidade.setTurno(stmt.getString(3)); // turno
			entidade.setCurriculo(stmt.getString(4)); // curriculo
			entidade.setArea_concentracao(stmt.getString(5)); // area_concentracao
			entidade.setGrupo_disc(stmt.getString(6)); // grupo_disc
			return erro;
		}
		catch (SQLException e)
		{
			// A SQLException from the call is rethrown as a TechneApplicationException that keeps
			// only the driver's message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_AREA_GRUPO with the five fields as inputs only. Only ret is read back, so
	 * the entity is left untouched. It returns null when existeEP reports no such procedure.
	 */
	@Override
	protected String executePoI(Ly_area_grupo entidade)
	{
		if (!existeEP("a_APoI_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AREA_GRUPO(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getArea_concentracao());
			stmt.setString(6, entidade.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.execute();
			erro = stmt.getString(1); // ret
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_AREA_GRUPO with the old values and the new values, and lets the procedure
	 * rewrite the new values. Note the argument order: the new entity comes first in the
	 * signature, but the old values are bound first in the call.
	 */
	@Override
	protected String executePrU(Ly_area_grupo entidadeNova, Ly_area_grupo entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Eleven parameters: 1 is ret, 2 to 6 hold the old fields as inputs only, and 7 to 11 hold
		// the new fields as input and output, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AREA_GRUPO(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getArea_concentracao());
			stmt.setString(6, entidadeVelha.getGrupo_disc());
			stmt.setString(7, entidadeNova.getCurso());
			stmt.setString(8, entidadeNova.getTurno());
			stmt.setString(9, entidadeNova.getCurriculo());
			stmt.setString(10, entidadeNova.getArea_concentracao());
			stmt.setString(11, entidadeNova.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.registerOutParameter(7, Types.VARCHAR); // curso
			stmt.registerOutParameter(8, Types.VARCHAR); // turno
			stmt.registerOutParameter(9, Types.VARCHAR); // curriculo
			stmt.registerOutParameter(10, Types.VARCHAR); // area_concentracao
			stmt.registerOutParameter(11, Types.VARCHAR); // grupo_disc
			stmt.execute();
			erro = stmt.getString(1); // ret
			// Only entidadeNova receives outputs; entidadeVelha keeps the values it was given.
			entidadeNova.setCurso(stmt.getString(7)); // curso
			entidadeNova.setTurno(stmt.getString(8)); // turno
			entidadeNova.setCurriculo(stmt.getString(9)); // curriculo
			entidadeNova.setArea_concentracao(stmt.getString(10)); // area_concentracao
			entidadeNova.setGrupo_disc(stmt.getString(11)); // grupo_disc
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_AREA_GRUPO with the same eleven-parameter layout as executePrU, but reads
	 * back only ret, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_area_grupo entidadeNova, Ly_area_grupo entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AREA_GRUPO(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidadeVelha.getCurso());
			stmt.setString(3, entidadeVelha.getTurno());
			stmt.setString(4, entidadeVelha.getCurriculo());
			stmt.setString(5, entidadeVelha.getArea_concentracao());
			stmt.setString(6, entidadeVelha.getGrupo_disc());
			stmt.setString(7, entidadeNova.getCurso());
			stmt.setString(8, entidadeNova.getTurno());
			stmt.setString(9, entidadeNova.getCurriculo());
			stmt.setString(10, entidadeNova.getArea_concentracao());
			stmt.setString(11, entidadeNova.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.execute();
			erro = stmt.getString(1); // ret
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_AREA_GRUPO with the fields of the row to delete. Like executePrI, it copies
	 * the outputs back, so the procedure can change which key values the entity holds afterwards.
	 */
	@Override
	protected String executePrD(Ly_area_grupo entidade)
	{
		if (!existeEP("a_APrD_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AREA_GRUPO(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getArea_concentracao());
			stmt.setString(6, entidade.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.registerOutParameter(2, Types.VARCHAR); // curso
			stmt.registerOutParameter(3, Types.VARCHAR); // turno
			stmt.registerOutParameter(4, Types.VARCHAR); // curriculo
			stmt.registerOutParameter(5, Types.VARCHAR); // area_concentracao
			stmt.registerOutParameter(6, Types.VARCHAR); // grupo_disc
			stmt.execute();
			erro = stmt.getString(1); // ret
			// The entity's fields are replaced with the procedure's outputs, and a null output
			// clears the field.
			entidade.setCurso(stmt.getString(2)); // curso
			entidade.setTurno(stmt.getString(3)); // turno
			entidade.setCurriculo(stmt.getString(4)); // curriculo
			entidade.setArea_concentracao(stmt.getString(5)); // area_concentracao
			entidade.setGrupo_disc(stmt.getString(6)); // grupo_disc
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_AREA_GRUPO with the five fields as inputs only and returns its ret. It
	 * returns null when existeEP reports no such procedure.
	 */
	@Override
	protected String executePoD(Ly_area_grupo entidade)
	{
		if (!existeEP("a_APoD_LY_AREA_GRUPO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AREA_GRUPO(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null); // ret
			stmt.setString(2, entidade.getCurso());
			stmt.setString(3, entidade.getTurno());
			stmt.setString(4, entidade.getCurriculo());
			stmt.setString(5, entidade.getArea_concentracao());
			stmt.setString(6, entidade.getGrupo_disc());
			stmt.registerOutParameter(1, Types.VARCHAR); // ret
			stmt.execute();
			erro = stmt.getString(1); // ret
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
