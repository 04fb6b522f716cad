/*
 * Describes the AY_CONTASUBST_ITEMCC table and checks and persists its rows by overriding the
 * hooks of ServicoDAO. getDefinicaoColunas lists the six columns. The validarCampos,
 * validarPrimaryKey, validarUniqueKey and validarForeignKey overrides reject a bad entity with a
 * LyceumException whose text comes from getErrorMessage. The six execute* overrides each call an
 * optional stored procedure with every column of the entity. They return the error text the
 * procedure writes to its first parameter, or null when existeEP reports that the procedure is
 * absent. The procedures whose names contain "Pr" also copy their output parameters back into the
 * entity, so the database can rewrite the values that are later stored.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;

/**
 * Abstract base for the AY_CONTASUBST_ITEMCC DAO. Every table name, column name, procedure name
 * and message key is hard-coded here, so a schema change must be repeated in each method that
 * mentions the column.
 */
public abstract class ServicoContasubstItemccDAOBase extends ServicoDAO<Ay_contasubst_itemcc> {
		
	
	public String getTabela() {
		return "AY_CONTASUBST_ITEMCC";
	}
	
	/**
	 * Builds a new list on each call with one DataMap per column, in table order: the keys are
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
	 * validarTamanhoCampos, so both places must change together.
	 */
	public List<DataMap> getDefinicaoColunas() {
	
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		// ID is declared as an identity column, which is why validarNull skips the ID check on
		// insertion.
		id.put("tipoColuna", "numeric() identity");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
	
		DataMap id_contasubst = new DataMap();
		id_contasubst.put("nomeColuna", "ID_CONTASUBST");
		id_contasubst.put("tipoColuna", "numeric");
		id_contasubst.put("tamanhoColuna", 10);
		listaColunas.add(id_contasubst);
	
		DataMap itemcc = new DataMap();
		itemcc.put("nomeColuna", "ITEMCC");
		itemcc.put("tipoColuna", "varchar");
		itemcc.put("tamanhoColuna", 15);
		listaColunas.add(itemcc);
	
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "varchar");
		valor.put("tamanhoColuna", 400);
		listaColunas.add(valor);
	
		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "varchar");
		obs.put("tamanhoColuna", 400);
		listaColunas.add(obs);
	
		DataMap id_subst = new DataMap();
		id_subst.put("nomeColuna", "ID_SUBST");
		id_subst.put("tipoColuna", "numeric");
		id_subst.put("tamanhoColuna", 10);
		listaColunas.add(id_subst);
		
		return listaColunas;
		
	}
	
	/**
	 * Resolves a message key to display text. For each known key it asks MensagemLyceum first;
	 * when the lookup returns the key itself, taken here to mean no translation exists, it falls
	 * back to the built-in Portuguese sentence. A key that matches none of the branches is
	 * returned unchanged.
	 */
	public String getErrorMessage( String chave ) {
		
		// Each branch calls MensagemLyceum.get twice: once to test for the untranslated case and
		// once to return the translated text.
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.campo.id.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Campo id não informado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo id não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.campo.id_contasubst.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Campo id_contasubst não informado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id_contasubst.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo id_contasubst não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.campo.itemcc.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Campo itemcc não informado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.itemcc.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo itemcc não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.campo.valor.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Campo valor não informado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo valor não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo obs não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.campo.id_subst.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Campo id_subst não informado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id_subst.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Tamanho do campo id_subst não permitido.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.nao.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "ContasubstItemcc não cadastrado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.ja.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "ContasubstItemcc já cadastrado.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.ixcontasubstuk.ja.cadastrado")) {
			// The column list in this text mirrors the WHERE clause of
			// validarUniqueKeyIxContasubstUk.
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ITEMCC,ID_CONTASUBST,VALOR";			
			return MensagemLyceum.get(chave);
		}
		// This key and the three that follow are built dynamically by the foreign-key checks from
		// the lowercased operation string, so their middle segment must stay "insercao" or
		// "alteracao".
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.insercao.nao.permitida.nao.existe.contasubst.associado.a.contasubstitemcc")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Inserção não permitida: não existe Contasubst associado a ContasubstItemcc.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.alteracao.nao.permitida.nao.existe.contasubst.associado.a.contasubstitemcc")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Alteração não permitida: não existe Contasubst associado a ContasubstItemcc.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.contasubstitemcc")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Inserção não permitida: não existe Itemcc associado a ContasubstItemcc.";			
			return MensagemLyceum.get(chave);
		}
		if (chave.equals("lyceum.ay_contasubst_itemcc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.contasubstitemcc")) {
			if (chave.equals(MensagemLyceum.get(chave))) 
				return "Alteração não permitida: não existe Itemcc associado a ContasubstItemcc.";			
			return MensagemLyceum.get(chave);
		}

		// Unknown keys fall through here, so a misspelled key shows up to the user as the raw key
		// string.
		return chave;
	}
	
		
	/**
	 * Throws on the first required column that Validacoes.ehNullOuVazio reports as null or empty,
	 * in the order ID, ID_CONTASUBST, ITEMCC, VALOR, ID_SUBST. OBS is optional and not checked.
	 * The ID check runs only when validaIdentity is true.
	 */
	protected void validarNull( Ay_contasubst_itemcc entidade, boolean validaIdentity) {

		// The flag is tested after ehNullOuVazio, so the helper runs even when the result is
		// ignored.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.campo.id.nao.informado"));	
		}

		if (Validacoes.ehNullOuVazio(entidade.getId_contasubst())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.campo.id_contasubst.nao.informado"));	
		}

		if (Validacoes.ehNullOuVazio(entidade.getItemcc())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.campo.itemcc.nao.informado"));	
		}

		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.campo.valor.nao.informado"));	
		}

		if (Validacoes.ehNullOuVazio(entidade.getId_subst())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.campo.id_subst.nao.informado"));	
		}
	}
	
	/**
	 * Compares the length of each value's text form against its column size. Numbers are measured
	 * through toString: 12345678901 has 11 characters and is rejected, while 1234567890 passes. A
	 * negative number counts its sign, so -123456789 is exactly 10 characters. Null values are
	 * skipped here, because validarNull handles them.
	 */
	protected void validarTamanhoCampos( Ay_contasubst_itemcc entidade) {

		if (entidade.getId()!=null && entidade.getId().toString().length() >10 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id.nao.permitido"));
		}
		if (entidade.getId_contasubst()!=null && entidade.getId_contasubst().toString().length() >10 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id_contasubst.nao.permitido"));
		}
		if (entidade.getItemcc()!=null && entidade.getItemcc().length() >15 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.itemcc.nao.permitido"));
		}
		if (entidade.getValor()!=null && entidade.getValor().length() >400 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.valor.nao.permitido"));
		}
		if (entidade.getObs()!=null && entidade.getObs().length() >400 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if (entidade.getId_subst()!=null && entidade.getId_subst().toString().length() >10 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.tamanho.campo.id_subst.nao.permitido"));
		}
	}
		
	/**
	 * Chooses which entity to check by operation: the new one on insertion, the old one on
	 * removal, and both on alteration. Any other operation value is not validated at all.
	 */
	@Override
	protected void validarCampos( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {

		if ( operacao == OperacaoDAO.INSERCAO) {		
			// ID is not required on insertion, since the identity column supplies it.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			// On removal only the stored row matters, so the old entity must be complete,
			// including its ID.
			validarNull( entidadeVelha, true);
			validarTamanhoCampos( entidadeVelha);
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// The new entity is checked before the old one, so when both are faulty the error
			// reported concerns the new entity.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull( entidadeVelha, true);
			validarTamanhoCampos( entidadeVelha);
		}

	}

	/**
	 * On removal the old primary key must exist in the repository, and a null key is also reported
	 * as "not registered". On alteration the new key is checked only when it is non-null.
	 * Insertion is not checked here, because ID is generated.
	 */
	@Override
	protected void validarPrimaryKey( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {

		if ( operacao == OperacaoDAO.REMOCAO ) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_contasubst_itemcc.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.nao.cadastrado"));	
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			if ( entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ay_contasubst_itemcc.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.nao.cadastrado"));	
			}
		}
	}

	/**
	 * Enforces the unique key formed by ITEMCC, ID_CONTASUBST and VALOR on insertion and
	 * alteration, using a SELECT through the repository. Removal is ignored.
	 */
	protected void validarUniqueKeyIxContasubstUk( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {

		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {

			
			// On alteration the lookup is skipped when the key is unchanged. ITEMCC and VALOR are
			// compared ignoring case and ID_CONTASUBST with equals, and two nulls count as equal.
			// For example, an old ITEMCC "ab" and a new "AB" with the same other two values return
			// here without querying. An old null with a new non-null value counts as changed.
			if (operacao == OperacaoDAO.ALTERACAO 
				&& (
					((entidadeVelha.getItemcc() == null && entidadeNova.getItemcc() == null) || (entidadeVelha.getItemcc() != null && entidadeVelha.getItemcc().equalsIgnoreCase(entidadeNova.getItemcc())))
					&& ((entidadeVelha.getId_contasubst() == null && entidadeNova.getId_contasubst() == null) || (entidadeVelha.getId_contasubst() != null && entidadeVelha.getId_contasubst().equals(entidadeNova.getId_contasubst())))
					&& ((entidadeVelha.getValor() == null && entidadeNova.getValor() == null) || (entidadeVelha.getValor() != null && entidadeVelha.getValor().equalsIgnoreCase(entidadeNova.getValor())))
				)) { 
				return;
			}
		
			
			// Only the presence of a row matters, so DISTINCT 1 keeps the result minimal. The
			// named parameters must match the keys put into params below.
			String query = " SELECT DISTINCT 1 FROM AY_CONTASUBST_ITEMCC " +
									"WHERE  ITEMCC = :itemcc  AND  ID_CONTASUBST = :id_contasubst  AND  VALOR = :valor ";
	
			Map<String, Object> params = new HashMap<String, Object>();
		
			params.put("itemcc", entidadeNova.getItemcc());
			params.put("id_contasubst", entidadeNova.getId_contasubst());
			params.put("valor", entidadeNova.getValor());
	
			// Any matching row, including one the database considers equal despite a case
			// difference, makes the operation fail with the unique-key message.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro.contasubstitemcc.ixcontasubstuk.ja.cadastrado"));					
			}
		}
	}
	
	/**
	 * The only unique key of the table, so the override simply delegates to it.
	 */
	@Override
	protected void validarUniqueKey( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {
		 validarUniqueKeyIxContasubstUk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Checks that ID_CONTASUBST refers to an existing AY_CONTASUBST.ID on insertion and
	 * alteration. The message key is assembled from the lowercased operation string, e.g. INSERCAO
	 * gives "...cadastro.insercao.nao.permitida...".
	 */
	protected void validarForeignKeyContasubstitemccContasubstFk( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {
		
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {

			// A null reference is not looked up here; a missing value is already rejected by
			// validarNull.
			if (entidadeNova.getId_contasubst() == null) {
				return;
			}

			// An unchanged reference on alteration needs no lookup, because it was valid when the
			// row was stored.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getId_contasubst().equals(entidadeVelha.getId_contasubst())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM AY_CONTASUBST " +
									"WHERE  AY_CONTASUBST.ID = :id_contasubst ";
	
			Map<String, Object> params = new HashMap<String, Object>();
		
			params.put("id_contasubst", entidadeNova.getId_contasubst());

			// When no parent row is found, the resulting key matches an entry in getErrorMessage
			// only if the lowercased operation string is "insercao" or "alteracao".
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro." +
												operacao.toString().toLowerCase() +
												".nao.permitida.nao.existe.contasubst.associado.a.contasubstitemcc"));	
			}			
		}		
	}

	/**
	 * Same pattern as the AY_CONTASUBST check, but it verifies that ITEMCC exists in
	 * AY_ITEMCC.ITEMCC.
	 */
	protected void validarForeignKeyContasubstitemccItemccFk( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {
		
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {

			if (entidadeNova.getItemcc() == null) {
				return;
			}

			// Uses case-sensitive equals, unlike the unique-key check, so changing only the letter
			// case of ITEMCC still triggers the AY_ITEMCC lookup.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemcc().equals(entidadeVelha.getItemcc())) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 FROM AY_ITEMCC " +
									"WHERE  AY_ITEMCC.ITEMCC = :itemcc ";
	
			Map<String, Object> params = new HashMap<String, Object>();
		
			params.put("itemcc", entidadeNova.getItemcc());

			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_contasubst_itemcc.cadastro." +
												operacao.toString().toLowerCase() +
												".nao.permitida.nao.existe.itemcc.associado.a.contasubstitemcc"));	
			}			
		}		
	}

	/**
	 * Runs the AY_CONTASUBST check before the AY_ITEMCC check, so a row that fails both reports
	 * the AY_CONTASUBST error.
	 */
	@Override
	protected void validarForeignKey( Ay_contasubst_itemcc entidadeVelha, Ay_contasubst_itemcc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyContasubstitemccContasubstFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyContasubstitemccItemccFk(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_AY_CONTASUBST_ITEMCC with the entity's columns and copies all returned values
	 * back into the same entity before returning the error text.
	 */
	@Override 
 	protected String executePrI(Ay_contasubst_itemcc entidade) { 
 		// Returning null rather than an empty string signals that no procedure exists, so nothing
 		// was executed.
 		if (!existeEP("a_APrI_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		// The try block closes only the statement. The connection from getRepositorio() is left
 		// open for the repository's further use.
 		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?)}")) { 

 			// Parameter 1 is the error-text output. It is sent as null and read back after
 			// execution.
 			stmt.setString(1, null);
 			// Numeric columns are wrapped in BigDecimal to bind as NUMERIC, and a null field is
 			// bound as SQL NULL.
 			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
 			stmt.setBigDecimal(3, entidade.getId_contasubst() != null ? new BigDecimal(entidade.getId_contasubst()) : null);
 			stmt.setString(4, entidade.getItemcc());
 			stmt.setString(5, entidade.getValor());
 			stmt.setString(6, entidade.getObs());
 			stmt.setBigDecimal(7, entidade.getId_subst() != null ? new BigDecimal(entidade.getId_subst()) : null);
 
 
 			// Every parameter is registered as an output, so the procedure can return its own
 			// value for each column, including the ID.
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			stmt.registerOutParameter(2, Types.NUMERIC);
 			stmt.registerOutParameter(3, Types.NUMERIC);
 			stmt.registerOutParameter(4, Types.VARCHAR);
 			stmt.registerOutParameter(5, Types.VARCHAR);
 			stmt.registerOutParameter(6, Types.VARCHAR);
 			stmt.registerOutParameter(7, Types.NUMERIC);
 			stmt.execute();
 			
 			// The error text is read before the entity is overwritten, but it is returned only
 			// after the copy succeeds.
 			erro = stmt.getString(1);

 
 			// getLong yields 0 when an output value is SQL NULL, so a numeric column that comes
 			// back null is stored in the entity as 0.
 			entidade.setId(stmt.getLong(2));
 			entidade.setId_contasubst(stmt.getLong(3));
 			entidade.setItemcc(stmt.getString(4));
 			entidade.setValor(stmt.getString(5));
 			entidade.setObs(stmt.getString(6));
 			entidade.setId_subst(stmt.getLong(7));

 
 			return erro;			 
 		} catch (SQLException e) { 
 			// Both branches rethrow the driver message as TechneApplicationException, so callers
 			// see the same exception type for any error code.
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

 	/**
 	 * Calls a_APoI_AY_CONTASUBST_ITEMCC with the same seven parameters but registers only the
 	 * error output, so the entity is passed in and never modified.
 	 */
 	@Override 
 	protected String executePoI(Ay_contasubst_itemcc entidade) { 
 		if (!existeEP("a_APoI_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?)}")) { 

 			stmt.setString(1, null);
 			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
 			stmt.setBigDecimal(3, entidade.getId_contasubst() != null ? new BigDecimal(entidade.getId_contasubst()) : null);
 			stmt.setString(4, entidade.getItemcc());
 			stmt.setString(5, entidade.getValor());
 			stmt.setString(6, entidade.getObs());
 			stmt.setBigDecimal(7, entidade.getId_subst() != null ? new BigDecimal(entidade.getId_subst()) : null);
 
 
 			// Parameters 2 to 7 stay input-only here, unlike executePrI.
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			stmt.execute();
 			
 			erro = stmt.getString(1);

 
 			return erro;			 
 		} catch (SQLException e) { 
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

 	/**
 	 * Calls a_APrU_AY_CONTASUBST_ITEMCC with thirteen parameters: the error text, then the six old
 	 * column values, then the six new ones. Only the new entity receives values back.
 	 */
 	@Override 
 	protected String executePrU(Ay_contasubst_itemcc entidadeNova, Ay_contasubst_itemcc entidadeVelha) { 
 		if (!existeEP("a_APrU_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 

 			stmt.setString(1, null);
 			// Positions 2 to 7 carry entidadeVelha and are never registered as outputs, so the
 			// procedure cannot change the old entity.
 			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
 			stmt.setBigDecimal(3, entidadeVelha.getId_contasubst() != null ? new BigDecimal(entidadeVelha.getId_contasubst()) : null);
 			stmt.setString(4, entidadeVelha.getItemcc());
 			stmt.setString(5, entidadeVelha.getValor());
 			stmt.setString(6, entidadeVelha.getObs());
 			stmt.setBigDecimal(7, entidadeVelha.getId_subst() != null ? new BigDecimal(entidadeVelha.getId_subst()) : null);
 			// Positions 8 to 13 carry entidadeNova in the same column order as positions 2 to 7.
 			stmt.setBigDecimal(8, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
 			stmt.setBigDecimal(9, entidadeNova.getId_contasubst() != null ? new BigDecimal(entidadeNova.getId_contasubst()) : null);
 			stmt.setString(10, entidadeNova.getItemcc());
 			stmt.setString(11, entidadeNova.getValor());
 			stmt.setString(12, entidadeNova.getObs());
 			stmt.setBigDecimal(13, entidadeNova.getId_subst() != null ? new BigDecimal(entidadeNova.getId_subst()) : null);

 
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			// Only positions 8 to 13 are registered as outputs, matching the copy-back into
 			// entidadeNova below.
 			stmt.registerOutParameter(8, Types.NUMERIC);
 			stmt.registerOutParameter(9, Types.NUMERIC);
 			stmt.registerOutParameter(10, Types.VARCHAR);
 			stmt.registerOutParameter(11, Types.VARCHAR);
 			stmt.registerOutParameter(12, Types.VARCHAR);
 			stmt.registerOutParameter(13, Types.NUMERIC);
 			stmt.execute();
 			
 			erro = stmt.getString(1);

 
 			// The same zero-for-null rule of getLong applies to positions 8, 9 and 13.
 			entidadeNova.setId(stmt.getLong(8));
 			entidadeNova.setId_contasubst(stmt.getLong(9));
 			entidadeNova.setItemcc(stmt.getString(10));
 			entidadeNova.setValor(stmt.getString(11));
 			entidadeNova.setObs(stmt.getString(12));
 			entidadeNova.setId_subst(stmt.getLong(13));

 
 			return erro;			 
 		} catch (SQLException e) { 
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

 	/**
 	 * Calls a_APoU_AY_CONTASUBST_ITEMCC with the same thirteen-parameter layout as executePrU but
 	 * reads back only the error text, leaving both entities unchanged.
 	 */
 	@Override 
 	protected String executePoU(Ay_contasubst_itemcc entidadeNova, Ay_contasubst_itemcc entidadeVelha) { 
 		if (!existeEP("a_APoU_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) { 

 			stmt.setString(1, null);
 			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal(entidadeVelha.getId()) : null);
 			stmt.setBigDecimal(3, entidadeVelha.getId_contasubst() != null ? new BigDecimal(entidadeVelha.getId_contasubst()) : null);
 			stmt.setString(4, entidadeVelha.getItemcc());
 			stmt.setString(5, entidadeVelha.getValor());
 			stmt.setString(6, entidadeVelha.getObs());
 			stmt.setBigDecimal(7, entidadeVelha.getId_subst() != null ? new BigDecimal(entidadeVelha.getId_subst()) : null);
 			stmt.setBigDecimal(8, entidadeNova.getId() != null ? new BigDecimal(entidadeNova.getId()) : null);
 			stmt.setBigDecimal(9, entidadeNova.getId_contasubst() != null ? new BigDecimal(entidadeNova.getId_contasubst()) : null);
 			stmt.setString(10, entidadeNova.getItemcc());
 			stmt.setString(11, entidadeNova.getValor());
 			stmt.setString(12, entidadeNova.getObs());
 			stmt.setBigDecimal(13, entidadeNova.getId_subst() != null ? new BigDecimal(entidadeNova.getId_subst()) : null);

 
 			// Only parameter 1 is read after execution.
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			stmt.execute();
 			
 			erro = stmt.getString(1);

 
 			return erro;			 
 		} catch (SQLException e) { 
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

 	/**
 	 * Calls a_APrD_AY_CONTASUBST_ITEMCC with the entity being removed and copies every returned
 	 * column back into it, the same way executePrI does.
 	 */
 	@Override 
 	protected String executePrD(Ay_contasubst_itemcc entidade) { 
 		if (!existeEP("a_APrD_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		// The layout is identical to the insertion procedures: the error text followed by the six
 		// columns.
 		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?)}")) { 

 			stmt.setString(1, null);
 			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
 			stmt.setBigDecimal(3, entidade.getId_contasubst() != null ? new BigDecimal(entidade.getId_contasubst()) : null);
 			stmt.setString(4, entidade.getItemcc());
 			stmt.setString(5, entidade.getValor());
 			stmt.setString(6, entidade.getObs());
 			stmt.setBigDecimal(7, entidade.getId_subst() != null ? new BigDecimal(entidade.getId_subst()) : null);

 
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			stmt.registerOutParameter(2, Types.NUMERIC);
 			stmt.registerOutParameter(3, Types.NUMERIC);
 			stmt.registerOutParameter(4, Types.VARCHAR);
 			stmt.registerOutParameter(5, Types.VARCHAR);
 			stmt.registerOutParameter(6, Types.VARCHAR);
 			stmt.registerOutParameter(7, Types.NUMERIC);
 			stmt.execute();
 			
 			erro = stmt.getString(1);

 
 			// Overwrites the entity in place, so callers that use it after this call see the
 			// procedure's values, with 0 for any null numeric column.
 			entidade.setId(stmt.getLong(2));
 			entidade.setId_contasubst(stmt.getLong(3));
 			entidade.setItemcc(stmt.getString(4));
 			entidade.setValor(stmt.getString(5));
 			entidade.setObs(stmt.getString(6));
 			entidade.setId_subst(stmt.getLong(7));

 
 			return erro;			 
 		} catch (SQLException e) { 
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

 	/**
 	 * Calls a_APoD_AY_CONTASUBST_ITEMCC with the removed entity and returns only the error text,
 	 * without touching the entity.
 	 */
 	@Override 
 	protected String executePoD(Ay_contasubst_itemcc entidade) { 
 		if (!existeEP("a_APoD_AY_CONTASUBST_ITEMCC")) return null;
 			 		
 		Connection conn = this.getRepositorio().getConnection(); 
 		String erro = ""; 
 		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_CONTASUBST_ITEMCC(?,?,?,?,?,?,?)}")) { 

 			stmt.setString(1, null);
 			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal(entidade.getId()) : null);
 			stmt.setBigDecimal(3, entidade.getId_contasubst() != null ? new BigDecimal(entidade.getId_contasubst()) : null);
 			stmt.setString(4, entidade.getItemcc());
 			stmt.setString(5, entidade.getValor());
 			stmt.setString(6, entidade.getObs());
 			stmt.setBigDecimal(7, entidade.getId_subst() != null ? new BigDecimal(entidade.getId_subst()) : null);

 
 			// With only parameter 1 registered, the procedure's changes to the column parameters
 			// are not read back.
 			stmt.registerOutParameter(1, Types.VARCHAR);
 			stmt.execute();
 			
 			erro = stmt.getString(1);

 
 			return erro;			 
 		} catch (SQLException e) { 
 			if (e.getErrorCode() > 50000) { 
 				throw new TechneApplicationException(e.getMessage());
 			} 
 			throw new TechneApplicationException(e.getMessage());
 		} 		 
 	} 

}
