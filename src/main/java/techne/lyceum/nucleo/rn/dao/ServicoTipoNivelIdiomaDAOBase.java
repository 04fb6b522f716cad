/*
 * Defines the LY_TIPO_NIVEL_IDIOMA table for the generic ServicoDAO: its name, two columns (a code
 * of up to 20 characters and a description of up to 100), validation rules, error texts and
 * optional stored-procedure hooks. validarCampos, validarPrimaryKey and validarReferencias each
 * check the old entity, the new one or both, depending on the operation, and throw LyceumException
 * with text from getErrorMessage. The six execute methods call a pre- or post- insert, update or
 * delete procedure only when existeEP reports that it exists. Each returns the procedure's first
 * output parameter as an error string, and the pre-hooks copy rewritten values back onto the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;

/**
 * Declared abstract, so it is used through a concrete subclass rather than instantiated directly.
 */
public abstract class ServicoTipoNivelIdiomaDAOBase extends ServicoDAO<Ly_tipo_nivel_idioma> {
	
	public String getTabela() {
		return "LY_TIPO_NIVEL_IDIOMA";	
	}
	
	/**
	 * Builds a fresh list on each call, in table column order; the sizes 20 and 100 must stay in
	 * step with the limits in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap tipo_nivel_idioma = new DataMap();
		tipo_nivel_idioma.put("nomeColuna", "TIPO_NIVEL_IDIOMA");
		tipo_nivel_idioma.put("tipoColuna", "T_CODIGO");
		tipo_nivel_idioma.put("tamanhoColuna", 20);
		listaColunas.add(tipo_nivel_idioma);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * For each known key, a result from MensagemLyceum that differs from the key counts as a
	 * configured translation and is returned; otherwise the built-in Portuguese text is used.
	 * Unknown keys come back unchanged, and a null key throws NullPointerException at the first
	 * equals call.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.campo.tipo_nivel_idioma.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Campo tipo_nivel_idioma não informado.";
		}
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.tamanho.campo.tipo_nivel_idioma.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_nivel_idioma não permitido.";
		}
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.tiponivelidioma.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "TipoNivelIdioma não cadastrado.";
		}
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.tiponivelidioma.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "TipoNivelIdioma já cadastrado.";
		}
		// This key and the next one are reached through the string assembled in
		// validarReferenceFkLyPessoaIdiomaLyTipoNivelIdioma, so they match only when the
		// lowercased operation name is remocao or alteracao.
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.remocao.nao.permitida.existe.tiponivelidioma.associado.a.pessoaidioma")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe TipoNivelIdioma associado a PessoaIdioma.";
		}
		if(chave.equals("lyceum.ly_tipo_nivel_idioma.cadastro.alteracao.nao.permitida.existe.tiponivelidioma.associado.a.pessoaidioma")) {
			if(!chave.equals(MensagemLyceum.get(chave))) 
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe TipoNivelIdioma associado a PessoaIdioma.";
		}
		
		return chave;
	}
	
	/**
	 * Only the code field is required; a null description passes. Null and empty codes are both
	 * rejected, as judged by Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ly_tipo_nivel_idioma entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getTipo_nivel_idioma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.campo.tipo_nivel_idioma.nao.informado"));
		}
	}
	
	/**
	 * Limits are inclusive: a 20-character code passes and a 21-character one fails. Null fields
	 * are skipped here because validarNull deals with a missing code.
	 */
	protected void validarTamanhoCampos(Ly_tipo_nivel_idioma entidade) {
		if(entidade.getTipo_nivel_idioma() != null && entidade.getTipo_nivel_idioma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.tamanho.campo.tipo_nivel_idioma.nao.permitido"));
		}
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}
	
	/**
	 * On ALTERACAO the new state is checked before the old one, so an invalid new value is
	 * reported first. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_tipo_nivel_idioma entidadeVelha, Ly_tipo_nivel_idioma entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs an existing key. An update fails when the new key is not already stored, so it
	 * cannot move a row to an unused code. An insert fails on a duplicate key. During an update or
	 * insert, a null key skips the lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_nivel_idioma entidadeVelha, Ly_tipo_nivel_idioma entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || 
					!getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_nivel_idioma.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.tiponivelidioma.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null &&
					!getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_nivel_idioma.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.tiponivelidioma.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null &&
					getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_nivel_idioma.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro.tiponivelidioma.ja.cadastrado"));
		}
	}

	/**
	 * Checks only removals: if any LY_PESSOA_IDIOMA row still refers to the old code, the delete
	 * is refused. SELECT DISTINCT 1 asks only whether such a row exists.
	 */
	protected void validarReferenceFkLyPessoaIdiomaLyTipoNivelIdioma(Ly_tipo_nivel_idioma entidadeVelha, Ly_tipo_nivel_idioma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA_IDIOMA WHERE "
					+" LY_PESSOA_IDIOMA.TIPO_NIVEL_IDIOMA = :tipo_nivel_idioma ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_nivel_idioma", entidadeVelha.getTipo_nivel_idioma());
			
			// The message key includes the lowercased operation name, for example
			// ...cadastro.remocao.nao.permitida..., which getErrorMessage then resolves.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_nivel_idioma.cadastro."
						+ operacao.toString().toLowerCase() + ".nao.permitida.existe.tiponivelidioma.associado.a.pessoaidioma"));
		} 
	}

	@Override
	protected void validarReferencias(Ly_tipo_nivel_idioma entidadeVelha, Ly_tipo_nivel_idioma entidadeNova,
			OperacaoDAO operacao) {
		// Reference checking consists of this single foreign-key check.
		validarReferenceFkLyPessoaIdiomaLyTipoNivelIdioma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Before the insert, the procedure gets the code and description as in/out parameters, so it
	 * can rewrite them. The values it returns replace the entity's fields. Parameter 1 is output
	 * only and carries the procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_tipo_nivel_idioma entidade) {
		// When the procedure is not installed, returns null without touching the database.
		if(!existeEP("a_APrI_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The try-with-resources closes only the statement. The connection belongs to the
		// repository and stays open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_NIVEL_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_nivel_idioma());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setTipo_nivel_idioma(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException e) {
			// Whether or not the error code is above 50000, the SQLException becomes a
			// TechneApplicationException with the driver's message, so callers see a single
			// exception type.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The post-insert hook receives the stored values but has only the error text as output, so
	 * the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_tipo_nivel_idioma entidade) {
		if(!existeEP("a_APoI_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_NIVEL_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_nivel_idioma());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The procedure takes the old values first (2–3) and the new ones after (4–5), although the
	 * Java signature lists the new entity first. Only the new values are in/out, so the procedure
	 * can adjust what gets written, and the results are copied onto entidadeNova.
	 */
	@Override
	protected String executePrU(Ly_tipo_nivel_idioma entidadeNova, Ly_tipo_nivel_idioma entidadeVelha) {
		if(!existeEP("a_APrU_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_NIVEL_IDIOMA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_nivel_idioma());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_nivel_idioma());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setTipo_nivel_idioma(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The post-update hook gets both old and new values but returns only error text, so neither
	 * entity is modified.
	 */
	@Override
	protected String executePoU(Ly_tipo_nivel_idioma entidadeNova, Ly_tipo_nivel_idioma entidadeVelha) {
		if(!existeEP("a_APoU_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_NIVEL_IDIOMA(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_nivel_idioma());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_nivel_idioma());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Mirrors executePrI: the code and description are in/out, and their returned values overwrite
	 * the entity before the delete.
	 */
	@Override
	protected String executePrD(Ly_tipo_nivel_idioma entidade) {
		if(!existeEP("a_APrD_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_NIVEL_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_nivel_idioma());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setTipo_nivel_idioma(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * The post-delete hook returns only error text and does not modify the entity.
	 */
	@Override
	protected String executePoD(Ly_tipo_nivel_idioma entidade) {
		if(!existeEP("a_APoD_LY_TIPO_NIVEL_IDIOMA") ) {return null;}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_NIVEL_IDIOMA(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_nivel_idioma());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
