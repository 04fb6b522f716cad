/*
 * Validation rules and database hooks for the LY_GRUPO_UNID_FIS table, built on the generic
 * ServicoDAO base. For each insert, update or delete, the overridden validarCampos,
 * validarPrimaryKey and validarReferencias checks throw LyceumException with a message resolved by
 * getErrorMessage. The execute* overrides each call a named stored procedure, but only when
 * existeEP reports that it exists. Procedures named with Pr hand possibly changed column values
 * back into the entity, while those named with Po only report an error string. Every check and
 * call reads the grupo and descricao fields of the entities passed in.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_fis;

public abstract class ServicoGrupoUnidFisDAOBase extends ServicoDAO<Ly_grupo_unid_fis>{

	public String getTabela() {
		return "LY_GRUPO_UNID_FIS";
	}
	
	/**
	 * Column metadata for the two columns; the sizes 20 and 100 are the same limits that
	 * validarTamanhoCampos enforces, so a change to either size must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap grupo=new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);

		DataMap descricao=new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}
	
	/**
	 * Maps a message key to user text; any key not listed here is returned unchanged, so callers
	 * always get a non-null string for a non-null key.
	 */
	public String getErrorMessage(String listaErrosPadroes) {
		// Erros padroes	
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.campo.grupo.nao.informado")) {
			// When the MensagemLyceum lookup gives back the key itself, the key has no translation
			// and the built-in Portuguese text is used; otherwise the looked-up text wins.
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "Campo grupo não informado.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "Tamanho do campo grupo não permitido.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "Tamanho do campo descricao não permitido.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.grupounidfis.nao.cadastrado")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "GrupoUnidFis não cadastrado.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.grupounidfis.ja.cadastrado")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "GrupoUnidFis já cadastrado.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.remocao.nao.permitida.existe.grupounidfis.associado.a.unidadefisica")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "Remoção não permitida: existe GrupoUnidFis associado a UnidadeFisica.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		if (listaErrosPadroes.equals("lyceum.ly_grupo_unid_fis.cadastro.alteracao.nao.permitida.existe.grupounidfis.associado.a.unidadefisica")) {
			if (listaErrosPadroes.equals(MensagemLyceum.get(listaErrosPadroes)))
				return "Alteração não permitida: existe GrupoUnidFis associado a UnidadeFisica.";
			else
				return MensagemLyceum.get(listaErrosPadroes);
		}
		return listaErrosPadroes;
	}

	/**
	 * Only grupo is required; descricao may be null or empty, and the pPK flag does not change the
	 * check.
	 */
	protected void validarNull(Ly_grupo_unid_fis pEntidadeTeste,
			boolean pPK) {
		Ly_grupo_unid_fis entidadeTeste = pEntidadeTeste;

		if (Validacoes.ehNullOuVazio(entidadeTeste.getGrupo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.campo.grupo.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_grupo_unid_fis pEntidade) {

		Ly_grupo_unid_fis entidade = pEntidade;
		
		// Null values pass here because the null rule is enforced separately; a grupo of 21
		// characters fails, while one of exactly 20 is accepted.
		if (entidade.getGrupo() != null && entidade.getGrupo().length() > 20 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.tamanho.campo.grupo.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		
	}

	/**
	 * Checks only the entity that the operation actually uses: the new one on insert, the old one
	 * on delete, and both on update. Any other operation value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_grupo_unid_fis entidadeVelha, Ly_grupo_unid_fis entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);	
			validarTamanhoCampos(entidadeNova);
		} else
			if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);	
			validarTamanhoCampos(entidadeVelha);
		} else
			if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new entity is checked before the old one, so when both are invalid the
			// error reported is the one for the new values.
			validarNull(entidadeNova,true);	
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);	
			validarTamanhoCampos(entidadeVelha);
		} 
	}
	
	@Override
	protected void validarPrimaryKey(Ly_grupo_unid_fis entidadeVelha, Ly_grupo_unid_fis entidadeNova,
			OperacaoDAO operacao) {

		// Delete needs a non-null key that already exists. Update only fails when the new key is
		// non-null and missing, so a null key on update passes. Insert only fails when the key is
		// already present.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_unid_fis.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.grupounidfis.nao.cadastrado"));
			}
		} else
			if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_unid_fis.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.grupounidfis.nao.cadastrado"));
			}
		} else
			if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_unid_fis.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_unid_fis.cadastro.grupounidfis.ja.cadastrado"));
			}
		} 
	}
	
	/** Validacao de existencia de referencia LyUnidFisLyGrpUnFis    N -> 1  */
	protected void validarReferenceFkLyUnidFisLyGrpUnFis(Ly_grupo_unid_fis entidadeVelha, Ly_grupo_unid_fis entidadeNova,
			OperacaoDAO operacao) {

		// Only deletion is checked against LY_UNIDADE_FISICA; update and insert pass through with
		// no reference query.
		if (operacao == OperacaoDAO.REMOCAO) {
			// The grupo value is bound as the named parameter :grupo through the params map and is
			// not spliced into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.GRUPO = :grupo ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("grupo", entidadeVelha.getGrupo());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params) ) {
				// The message key is built from the operation name in lower case. If REMOCAO
				// prints as "REMOCAO", the key becomes
				// "lyceum.ly_grupo_unid_fis.cadastro.remocao.nao.permitida.existe.grupounidfis.associado.a.unidadefisica",
				// which getErrorMessage translates.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grupo_unid_fis.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.grupounidfis.associado.a.unidadefisica").toString()));
			}
		} 
		
	}
	
	@Override
	protected void validarReferencias(Ly_grupo_unid_fis entidadeVelha, Ly_grupo_unid_fis entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyUnidFisLyGrpUnFis(entidadeVelha, entidadeNova, operacao);
	}	
	

	/**
	 * Returns null when the procedure is absent; otherwise returns the error text the procedure
	 * writes to parameter 1, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_grupo_unid_fis entidade) {
		
		if (!existeEP("a_APrI_LY_GRUPO_UNID_FIS")) return null;

		// Try-with-resources closes only the statement; the connection obtained from the
		// repository is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_GRUPO_UNID_FIS(?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			// Parameters 2 and 3 are both inputs and outputs, so the procedure receives the
			// current grupo and descricao and may hand back replacements.
			stmt.setString(2,entidade.getGrupo());
			stmt.setString(3,entidade.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Parameter 1 starts as null and is the error output; 2 and 3 are registered as
			// outputs so their values can be read back after execute.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			//retorna os parâmetros
			entidade.setGrupo(stmt.getString(2));
			// The entity is overwritten with whatever the procedure returned, including null, so
			// later steps see the procedure's values rather than the caller's.
			entidade.setDescricao(stmt.getString(3));
			
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}

	/**
	 * Same call pattern as executePrI, but only parameter 1 is registered as output, so the
	 * entity's fields are sent and never changed.
	 */
	@Override
	protected String executePoI(Ly_grupo_unid_fis entidade) {
		
		if (!existeEP("a_APoI_LY_GRUPO_UNID_FIS")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_GRUPO_UNID_FIS(?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			stmt.setString(2,entidade.getGrupo());
			stmt.setString(3,entidade.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}

	/**
	 * Sends the old row in parameters 2 and 3 as inputs only and the new row in 4 and 5 as inputs
	 * and outputs. The procedure can therefore change only the new values, which are then copied
	 * back into entidadeNova.
	 */
	@Override
	protected String executePrU(Ly_grupo_unid_fis entidadeNova, Ly_grupo_unid_fis entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_GRUPO_UNID_FIS")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_GRUPO_UNID_FIS(?,?,?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getGrupo());
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setString(4,entidadeNova.getGrupo());
			stmt.setString(5,entidadeNova.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			//retorna os parâmetros
			entidadeNova.setGrupo(stmt.getString(4));
			// entidadeVelha is left untouched; only the new entity receives the returned values.
			entidadeNova.setDescricao(stmt.getString(5));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}

	/**
	 * Receives old and new values in the same order as executePrU, but reads back only the error
	 * text from parameter 1 and changes neither entity.
	 */
	@Override
	protected String executePoU(Ly_grupo_unid_fis entidadeNova, Ly_grupo_unid_fis entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_GRUPO_UNID_FIS")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_GRUPO_UNID_FIS(?,?,?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getGrupo());
			stmt.setString(3,entidadeVelha.getDescricao());
			stmt.setString(4,entidadeNova.getGrupo());
			stmt.setString(5,entidadeNova.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}

	/**
	 * Same parameter layout as executePrI, applied to the row being deleted. The returned grupo
	 * and descricao replace the entity's fields.
	 */
	@Override
	protected String executePrD(Ly_grupo_unid_fis entidade) {
		
		if (!existeEP("a_APrD_LY_GRUPO_UNID_FIS")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_GRUPO_UNID_FIS(?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			stmt.setString(2,entidade.getGrupo());
			stmt.setString(3,entidade.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			//retorna os parâmetros
			entidade.setGrupo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		return erro;
	}

	/**
	 * Only the error text in parameter 1 is read back; the deleted entity's fields are sent to the
	 * procedure and never changed.
	 */
	@Override
	protected String executePoD(Ly_grupo_unid_fis entidade) {
		
		if (!existeEP("a_APoD_LY_GRUPO_UNID_FIS")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_GRUPO_UNID_FIS(?,?,?)}")) {
			
			// Parâmetros
			
			stmt.setString(1, null);
			stmt.setString(2,entidade.getGrupo());
			stmt.setString(3,entidade.getDescricao());
			
			// Registrar Out
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			//coloca em erro o parâmetro numero 1, que é erro
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		} 
		// An empty string is returned only if the procedure never set parameter 1 and the driver
		// returns an empty value; normally this is the procedure's text or null.
		return erro;
	}
	

}
