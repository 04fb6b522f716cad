/*
 * Persistence rules for the LY_OPCOES_OFERTA_DESTAQUE table, whose rows hold an ORDEM number and
 * an ID_OPCOES_OFERTA reference of up to ten characters each. The abstract class gives ServicoDAO
 * the table name, the column layout and per-operation checks: required fields and their length,
 * primary-key existence, and that the referenced LY_OPCOES_OFERTA row exists. Each check that
 * fails throws a LyceumException whose text comes from getErrorMessage, which prefers a localized
 * message and falls back to a built-in Portuguese one. Six hook methods each call a stored
 * procedure only when existeEP reports it exists, send the row's values, and return the
 * procedure's first output parameter as error text; some of them also copy numeric outputs back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta_destaque;

public abstract class ServicoOpcoesOfertaDestaqueDAOBase extends ServicoDAO<Ly_opcoes_oferta_destaque> {

public String getTabela() {
return "LY_OPCOES_OFERTA_DESTAQUE";
}

/**
 * Builds a new list on every call. Each entry is a DataMap keyed nomeColuna, tipoColuna and
 * tamanhoColuna; both columns are T_NUMERO of size 10, the same limit validarTamanhoCampos
 * enforces on the printed value.
 */
public List<DataMap> getDefinicaoColunas() {
List<DataMap> listaColunas = new ArrayList<DataMap>();
	DataMap ordem = new DataMap();
	ordem.put("nomeColuna", "ORDEM");
	ordem.put("tipoColuna", "T_NUMERO");
	ordem.put("tamanhoColuna", 10);
	listaColunas.add(ordem);
	DataMap id_opcoes_oferta = new DataMap();
	id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
	id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
	id_opcoes_oferta.put("tamanhoColuna", 10);
	listaColunas.add(id_opcoes_oferta);
return listaColunas;
}

/**
 * Maps a message key to display text. For the eight known keys it asks MensagemLyceum first; a
 * lookup that returns the key unchanged is taken to mean no translation exists, so the fixed
 * Portuguese text is used instead. Any other key, including one built from an unexpected operation
 * name, is returned as is and becomes the exception message.
 */
public String getErrorMessage(String chave) {
	if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.campo.ordem.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Campo ordem não informado.";
	} else if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.tamanho.campo.ordem.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo ordem não permitido.";
	} else	if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.campo.id_opcoes_oferta.nao.informado")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Campo id_opcoes_oferta não informado.";
	} else if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Tamanho do campo id_opcoes_oferta não permitido.";
	} else	if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.opcoesofertadestaque.nao.cadastrado")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "OpcoesOfertaDestaque não cadastrado.";
	} else if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.opcoesofertadestaque.ja.cadastrado")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "OpcoesOfertaDestaque já cadastrado.";
	} else	if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.insercao.nao.permitida.nao.existe.opcoesoferta.associado.a.opcoesofertadestaque")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Inserção não permitida: não existe OpcoesOferta associado a OpcoesOfertaDestaque.";
	} else if (chave.equals("lyceum.ly_opcoes_oferta_destaque.cadastro.alteracao.nao.permitida.nao.existe.opcoesoferta.associado.a.opcoesofertadestaque")) {
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		return "Alteração não permitida: não existe OpcoesOferta associado a OpcoesOfertaDestaque.";
	} else {
		return chave;
	}
}

@Override
protected void validarCampos(Ly_opcoes_oferta_destaque entidadeVelha, Ly_opcoes_oferta_destaque entidadeNova, OperacaoDAO operacao) {
	// Insertion checks only the new state, removal only the old one, and alteration checks both;
	// any other operation value passes with no field checks.
	if (operacao == OperacaoDAO.INSERCAO) {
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
 * Tests ordem before id_opcoes_oferta, so an entity missing both reports only the ordem message.
 * What counts as empty is decided by Validacoes.ehNullOuVazio.
 */
protected void validarNull(Ly_opcoes_oferta_destaque entidade, boolean validaIdentity) {
	if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.campo.ordem.nao.informado"));
	}
	if (Validacoes.ehNullOuVazio(entidade.getId_opcoes_oferta())) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.campo.id_opcoes_oferta.nao.informado"));
	}
}

/**
 * Null values are skipped here. The limit counts the characters of toString(), so a minus sign
 * counts too: 12345678901 (11 characters) is rejected, while -123456789 (10 characters) passes.
 */
protected void validarTamanhoCampos(Ly_opcoes_oferta_destaque entidade) {
	if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 10) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.tamanho.campo.ordem.nao.permitido"));
	}
	if (entidade.getId_opcoes_oferta() != null && entidade.getId_opcoes_oferta().toString().length() > 10) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
	}
}

@Override
protected void validarPrimaryKey(Ly_opcoes_oferta_destaque entidadeVelha, Ly_opcoes_oferta_destaque entidadeNova, OperacaoDAO operacao) {
	// Removal needs the old key to be present and stored. Alteration fails only when the new key
	// is present and not stored, so a null new key passes. Insertion fails only on a duplicate,
	// and a null key skips the lookup.
	if (operacao == OperacaoDAO.REMOCAO) {
		if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_oferta_destaque.class)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.opcoesofertadestaque.nao.cadastrado"));
		}
	} else if (operacao == OperacaoDAO.ALTERACAO) {
		if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_oferta_destaque.class)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.opcoesofertadestaque.nao.cadastrado"));
		}
	} else if (operacao == OperacaoDAO.INSERCAO) {
		if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_oferta_destaque.class)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro.opcoesofertadestaque.ja.cadastrado"));
		}
	}
}

protected void validarForeignKeyFkOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque entidadeVelha, Ly_opcoes_oferta_destaque entidadeNova, OperacaoDAO operacao) {
		// Removal never reaches the query; only insertions and alterations that set a non-null
		// reference are checked.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getId_opcoes_oferta() == null)
				return;
			// an update that keeps the same reference needs no check
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_opcoes_oferta().equals(entidadeVelha.getId_opcoes_oferta()))
				return;
			// The named parameter :id_opcoes_oferta is filled from the map below, and the check
			// passes only if existeRegistroSql reports that this query finds a row.
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA "
					+ "WHERE  LY_OPCOES_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_opcoes_oferta", entidadeNova.getId_opcoes_oferta());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
			// The key embeds the lowercased operation text. When that text is insercao or
			// alteracao, it matches one of the two keys getErrorMessage translates; otherwise the
			// raw key becomes the message.
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_oferta_destaque.cadastro."+ operacao.toString().toLowerCase() +".nao.permitida.nao.existe.opcoesoferta.associado.a.opcoesofertadestaque"));
			}
		}
}

@Override
protected void validarForeignKey(Ly_opcoes_oferta_destaque entidadeVelha, Ly_opcoes_oferta_destaque entidadeNova, OperacaoDAO operacao) {
	validarForeignKeyFkOpcoesOfertaDestaque(entidadeVelha, entidadeNova, operacao);
}

@Override
protected String executePrI(Ly_opcoes_oferta_destaque entidade) {
	// When the database lacks this procedure, the hook does nothing and returns null before a
	// connection is obtained.
	if (!existeEP("a_APrI_LY_OPCOES_OFERTA_DESTAQUE")) {
		return null;
	}
	// Only the statement is closed by try-with-resources; the connection comes from the repository
	// and is left open.
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_OFERTA_DESTAQUE(?,?,?)}")) {

		// Slot 1 starts null and is registered as a VARCHAR output that carries back any error
		// text. Slots 2 and 3 send ordem and id_opcoes_oferta as NUMERIC values and are also
		// registered as outputs, so the procedure may rewrite them.
		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
		stmt.setBigDecimal(3, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.NUMERIC);
		stmt.registerOutParameter(3, Types.NUMERIC);

		stmt.execute();
		erro = stmt.getString(1);

		// The returned values overwrite the entity's fields. JDBC getLong yields 0 for an SQL NULL
		// output, so a field the procedure leaves null comes back as 0 rather than null.
		entidade.setOrdem(stmt.getLong(2));
		entidade.setId_opcoes_oferta(stmt.getLong(3));

		return erro;
	} catch (SQLException e) {
		// Any SQLException is rethrown as a TechneApplicationException carrying the driver's
		// message.
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}

@Override
protected String executePoI(Ly_opcoes_oferta_destaque entidade) {
	if (!existeEP("a_APoI_LY_OPCOES_OFERTA_DESTAQUE")) {
	return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Sends the same inputs as executePrI, but only slot 1 is an output, so the entity is left
	// unchanged and only the error text is returned.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_OFERTA_DESTAQUE(?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
		stmt.setBigDecimal(3, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);

		stmt.execute();
		erro = stmt.getString(1);

		return erro;
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}

@Override
protected String executePrU(Ly_opcoes_oferta_destaque entidadeNova, Ly_opcoes_oferta_destaque entidadeVelha) {
	if (!existeEP("a_APrU_LY_OPCOES_OFERTA_DESTAQUE")) {
		return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Five slots: the error text, then the old ordem and id_opcoes_oferta, then the new pair. Only
	// slots 4 and 5 are registered for output. The method receives the new entity first but binds
	// the old one first.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_OFERTA_DESTAQUE(?,?,?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
		stmt.setBigDecimal(3, entidadeVelha.getId_opcoes_oferta() != null ? new BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
		stmt.setBigDecimal(4, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
		stmt.setBigDecimal(5, entidadeNova.getId_opcoes_oferta() != null ? new BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(4, Types.NUMERIC);
		stmt.registerOutParameter(5, Types.NUMERIC);

		stmt.execute();
		erro = stmt.getString(1);

		// Only entidadeNova is updated; as in executePrI, a NULL output becomes 0.
		entidadeNova.setOrdem(stmt.getLong(4));
		entidadeNova.setId_opcoes_oferta(stmt.getLong(5));

		return erro;
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}

@Override
protected String executePoU(Ly_opcoes_oferta_destaque entidadeNova, Ly_opcoes_oferta_destaque entidadeVelha) {
	if (!existeEP("a_APoU_LY_OPCOES_OFERTA_DESTAQUE")) {
		return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Binds old and then new values like executePrU, but reads back only the error text, so both
	// entities stay as they were.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_OFERTA_DESTAQUE(?,?,?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem()) : null);
		stmt.setBigDecimal(3, entidadeVelha.getId_opcoes_oferta() != null ? new BigDecimal(entidadeVelha.getId_opcoes_oferta()) : null);
		stmt.setBigDecimal(4, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem()) : null);
		stmt.setBigDecimal(5, entidadeNova.getId_opcoes_oferta() != null ? new BigDecimal(entidadeNova.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);

		stmt.execute();
		erro = stmt.getString(1);

		return erro;
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}

@Override
protected String executePrD(Ly_opcoes_oferta_destaque entidade) {
	if (!existeEP("a_APrD_LY_OPCOES_OFERTA_DESTAQUE")) {
	return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Sends the removed row's ordem and id_opcoes_oferta in slots 2 and 3; both are registered as
	// outputs and copied back into the entity after execution.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_OFERTA_DESTAQUE(?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
		stmt.setBigDecimal(3, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);
		stmt.registerOutParameter(2, Types.NUMERIC);
		stmt.registerOutParameter(3, Types.NUMERIC);

		stmt.execute();
		erro = stmt.getString(1);

		entidade.setOrdem(stmt.getLong(2));
		entidade.setId_opcoes_oferta(stmt.getLong(3));

		return erro;
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}

@Override
protected String executePoD(Ly_opcoes_oferta_destaque entidade) {
	if (!existeEP("a_APoD_LY_OPCOES_OFERTA_DESTAQUE")) {
	return null;
	}
	Connection conn = getRepositorio().getConnection();
	String erro = "";
	// Sends the same inputs as executePrD, but reads back only the error text in slot 1.
	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_OFERTA_DESTAQUE(?,?,?)}")) {

		stmt.setString(1, null);
		stmt.setBigDecimal(2, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem()) : null);
		stmt.setBigDecimal(3, entidade.getId_opcoes_oferta() != null ? new BigDecimal(entidade.getId_opcoes_oferta()) : null);
		stmt.registerOutParameter(1, Types.VARCHAR);

		stmt.execute();
		erro = stmt.getString(1);

		return erro;
	} catch (SQLException e) {
		if (e.getErrorCode() > 50000) {
			throw new TechneApplicationException(e.getMessage());
		} else {
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
}
