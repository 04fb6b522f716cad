/*
 * Validates and persists rows of the LY_IMG_DEPTO table, which pairs a faculdade and depto code
 * with an image, by supplying the table-specific hooks of the generic ServicoDAO base. For an
 * insert, update or removal, validarCampos checks the required fields and the 20-character limits.
 * validarPrimaryKey checks the key against the repository, and validarForeignKey checks that the
 * faculdade/depto pair exists in LY_DEPTO. The execute hooks call optional stored procedures named
 * after the table and operation, each only when existeEP reports it, and some copy procedure
 * outputs back into the entity. Each validation failure raises LyceumException with text resolved
 * through getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_img_depto;

/**
 * Binds ServicoDAO to Ly_img_depto; it is declared abstract, so it is used through a subclass.
 */
public abstract class ServicoImgDeptoDAOBase extends ServicoDAO<Ly_img_depto> {

	public String getTabela() {
		return "LY_IMG_DEPTO";
	}

	/**
	 * Column metadata as a list of maps with the keys nomeColuna, tipoColuna and tamanhoColuna.
	 * The two code columns allow 20 characters, the same limit validarTamanhoCampos enforces,
	 * while the image column uses Integer.MAX_VALUE as its size.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		DataMap depto = new DataMap();
		depto.put("nomeColuna", "DEPTO");
		depto.put("tipoColuna", "T_CODIGO");
		depto.put("tamanhoColuna", 20);
		listaColunas.add(depto);
		DataMap imagem = new DataMap();
		imagem.put("nomeColuna", "IMAGEM");
		imagem.put("tipoColuna", "image");
		imagem.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(imagem);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. For a known key, the text from MensagemLyceum is used
	 * when it differs from the key itself; otherwise the built-in Portuguese default is used. For
	 * example, if MensagemLyceum returns 'lyceum.ly_img_depto.cadastro.campo.depto.nao.informado'
	 * unchanged, the result is 'Campo depto não informado.'. Any unknown key is returned as is.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_img_depto.cadastro.campo.faculdade.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo faculdade não informado.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo faculdade não permitido.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.campo.depto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo depto não informado.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.tamanho.campo.depto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo depto não permitido.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.campo.imagem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo imagem não informado.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.tamanho.campo.imagem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo imagem não permitido.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.imgdepto.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ImgDepto não cadastrado.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.imgdepto.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ImgDepto já cadastrado.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.insercao.nao.permitida.nao.existe.depto.associado.a.imgdepto")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Depto associado a ImgDepto.";
		} else
		if (chave.equals("lyceum.ly_img_depto.cadastro.alteracao.nao.permitida.nao.existe.depto.associado.a.imgdepto")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Depto associado a ImgDepto.";
		} else
		return chave;
	}

	/**
	 * Checks the three required fields in the order faculdade, depto, imagem and throws on the
	 * first one that Validacoes.ehNullOuVazio flags. A row missing both depto and imagem therefore
	 * reports only depto.
	 */
	protected void validarNull(Ly_img_depto entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
			throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.campo.faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDepto()))
			throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.campo.depto.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getImagem()))
			throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.campo.imagem.nao.informado"));
	}

	/**
	 * Only non-null values are measured; null values are left to validarNull, which validarCampos
	 * runs first. A 21-character faculdade fails here, while exactly 20 characters passes.
	 */
	protected void validarTamanhoCampos(Ly_img_depto entidade) {
		if ((entidade.getFaculdade()!=null)&&(entidade.getFaculdade().length()>20))
			throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.tamanho.campo.faculdade.nao.permitido"));
		if ((entidade.getDepto()!=null)&&(entidade.getDepto().length()>20))
			throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.tamanho.campo.depto.nao.permitido"));
	}

	@Override
	protected void validarCampos(Ly_img_depto entidadeVelha, Ly_img_depto entidadeNova, OperacaoDAO operacao) {
		// Insertion validates only the new row and removal only the old one. An update validates
		// both, new first, so a bad new value is reported before a bad stored value. Any other
		// operation passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else
		if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else
		if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_img_depto entidadeVelha, Ly_img_depto entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that exists. An update with a null new key skips the
		// lookup. Insertion rejects a key that is already present, while a null key on insertion
		// passes.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_img_depto.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.imgdepto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_img_depto.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.imgdepto.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_img_depto.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro.imgdepto.ja.cadastrado"));
		}
	}

	protected void validarForeignKeyFkLyImgDeptoDocLyDepto(Ly_img_depto entidadeVelha, Ly_img_depto entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null depto or faculdade skips the lookup entirely.
			if ((entidadeNova.getDepto() == null) || (entidadeNova.getFaculdade() == null))
				return;
			// on update, the department only needs checking when its key changed
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getDepto().equals(entidadeVelha.getDepto())) && (entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade())))
				return;
			// The query only tests for existence. Both key parts are bound as named parameters
			// from the new row, so their values are never spliced into the SQL text.
			String query = 
				" SELECT DISTINCT 1 FROM LY_DEPTO"+
				" WHERE "+
				" LY_DEPTO.DEPTO = :depto "+
				" AND "+
				" LY_DEPTO.FACULDADE = :faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("depto", entidadeNova.getDepto());
			params.put("faculdade", entidadeNova.getFaculdade());
			// The message key is built from the lower-cased operation text, so it matches a
			// getErrorMessage entry only when that text is insercao or alteracao. Any other text
			// falls through, and the raw key becomes the message.
			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
				throw new LyceumException(getErrorMessage("lyceum.ly_img_depto.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.depto.associado.a.imgdepto"));
		}
	}

	@Override
	protected void validarForeignKey(Ly_img_depto entidadeVelha, Ly_img_depto entidadeNova, OperacaoDAO operacao) {
		// Only one foreign key is checked for this table: the faculdade/depto pair against
		// LY_DEPTO.
		validarForeignKeyFkLyImgDeptoDocLyDepto(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_img_depto entidade) {
		// Returns null without touching the database when existeEP reports no procedure of this
		// name.
		if (!(existeEP("a_APrI_LY_IMG_DEPTO")))
			return null;
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IMG_DEPTO(?,?,?,?)}")) {
			// Parameter 1 carries no input. It is registered as an output and read back as the
			// procedure's error text, which becomes the return value.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getDepto());
			stmt.setBytes(4, entidade.getImagem());
			// Parameters 2 to 4 are registered as outputs too. Whatever the procedure leaves in
			// them replaces the entity's faculdade, depto and imagem after execution.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setFaculdade(stmt.getString(2));
			entidade.setDepto(stmt.getString(3));
			entidade.setImagem(stmt.getBytes(4));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so callers see
			// the same exception type whatever the vendor error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e
						.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_img_depto entidade) {
		// Unlike executePrI, only parameter 1 is read back. The entity's fields are passed as
		// inputs and left unchanged.
		if (existeEP("a_APoI_LY_IMG_DEPTO")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IMG_DEPTO(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getFaculdade());
				stmt.setString(3, entidade.getDepto());
				stmt.setBytes(4, entidade.getImagem());
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e
							.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
		}
		return null;
	}

	@Override
	protected String executePrU(Ly_img_depto entidadeNova, Ly_img_depto entidadeVelha) {
		if (!(existeEP("a_APrU_LY_IMG_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seven parameters: the error text, then the old row in positions 2 to 4, then the new row
		// in 5 to 7. Only the new-row positions are outputs, so the procedure can rewrite
		// entidadeNova but not entidadeVelha.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IMG_DEPTO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getFaculdade());
			stmt.setString(3, entidadeVelha.getDepto());
			stmt.setBytes(4, entidadeVelha.getImagem());
			stmt.setString(5, entidadeNova.getFaculdade());
			stmt.setString(6, entidadeNova.getDepto());
			stmt.setBytes(7, entidadeNova.getImagem());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setFaculdade(stmt.getString(5));
			entidadeNova.setDepto(stmt.getString(6));
			entidadeNova.setImagem(stmt.getBytes(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e
						.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_img_depto entidadeNova, Ly_img_depto entidadeVelha) {
		if (existeEP("a_APoU_LY_IMG_DEPTO")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Same parameter layout as executePrU, but only the error text in parameter 1 is read,
			// so neither entity changes.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IMG_DEPTO(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidadeVelha.getFaculdade());
				stmt.setString(3, entidadeVelha.getDepto());
				stmt.setBytes(4, entidadeVelha.getImagem());
				stmt.setString(5, entidadeNova.getFaculdade());
				stmt.setString(6, entidadeNova.getDepto());
				stmt.setBytes(7, entidadeNova.getImagem());
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e
							.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
		}
		return null;
	}

	@Override
	protected String executePrD(Ly_img_depto entidade) {
		if (!(existeEP("a_APrD_LY_IMG_DEPTO")))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IMG_DEPTO(?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getFaculdade());
			stmt.setString(3, entidade.getDepto());
			stmt.setBytes(4, entidade.getImagem());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			// Mirrors executePrI: parameters 2 to 4 are in/out, and their returned values
			// overwrite the fields of the row being removed.
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setFaculdade(stmt.getString(2));
			entidade.setDepto(stmt.getString(3));
			entidade.setImagem(stmt.getBytes(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e
						.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_img_depto entidade) {
		if (existeEP("a_APoD_LY_IMG_DEPTO")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// As in executePoI, only the error text comes back; the removed row's fields are sent
			// as inputs only.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IMG_DEPTO(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setString(2, entidade.getFaculdade());
				stmt.setString(3, entidade.getDepto());
				stmt.setBytes(4, entidade.getImagem());
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e
							.getMessage());
				else
					throw new TechneApplicationException(e.getMessage());
			}
		}
		return null;
	}

}
