/*
 * Backs the generic ServicoDAOSP service for the LY_CONTROLE_CHEQUE table: it describes the
 * table's columns, resolves error messages, checks an entity before an insert, update or delete,
 * and calls optional stored procedures. The overridden validation hooks receive the old entity,
 * the new entity and the operation. Each hook throws LyceumException on the first rule it finds
 * broken, with its text taken from getErrorMessage. The execute methods pass the eleven columns in
 * getDefinicaoColunas order, after a leading error-text parameter. The Pr variants copy the
 * procedure's output back into the entity, the Po variants only return the error text, and each
 * returns null when its procedure does not exist.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_controle_cheque;

/**
 * Declared abstract, so only subclasses are instantiated; the type argument fixes
 * Ly_controle_cheque as the entity that every method here reads or fills.
 */
public abstract class ServicoControleChequeDAOBase extends ServicoDAOSP<Ly_controle_cheque> {
	
	/**
	 * The same table name is the suffix of every stored procedure name called further down, such
	 * as a_APrI_LY_CONTROLE_CHEQUE.
	 */
	public String getTabela() { return "LY_CONTROLE_CHEQUE"; }	
	
	/**
	 * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The eleven entries are in the same order as parameters 2 to 12
	 * of each stored procedure call below, so adding or moving a column means changing every one
	 * of those calls as well.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			DataMap banco = new DataMap();
			banco.put("nomeColuna", "BANCO");
			banco.put("tipoColuna", "T_NUMERO_PEQUENO");
			// Size 3 matches the limit validarTamanhoCampos applies to the decimal text of the
			// bank number: 999 has three characters and passes, while 1000 has four and is
			// rejected.
			banco.put("tamanhoColuna", 3);
			listaColunas.add(banco);
		}
		
		{
			DataMap agencia = new DataMap();
			agencia.put("nomeColuna", "AGENCIA");
			agencia.put("tipoColuna", "T_ALFASMALL");
			agencia.put("tamanhoColuna", 15);
			listaColunas.add(agencia);
		}
		
		{
			DataMap conta_banco = new DataMap();
			conta_banco.put("nomeColuna", "CONTA_BANCO");
			conta_banco.put("tipoColuna", "T_ALFASMALL");
			conta_banco.put("tamanhoColuna", 15);
			listaColunas.add(conta_banco);
		}
		
		{
			DataMap serie = new DataMap();
			serie.put("nomeColuna", "SERIE");
			// SERIE, NUMERO, LOCAL_CHEQUE and MOVIMENTO_CHEQUE give a plain SQL type name rather
			// than a T_ domain; the string is stored exactly as written.
			serie.put("tipoColuna", "varchar");
			serie.put("tamanhoColuna", 10);
			listaColunas.add(serie);
		}
		
		{
			DataMap numero = new DataMap();
			numero.put("nomeColuna", "NUMERO");
			numero.put("tipoColuna", "varchar");
			numero.put("tamanhoColuna", 10);
			listaColunas.add(numero);
		}
		
		{
			DataMap data = new DataMap();
			data.put("nomeColuna", "DATA");
			data.put("tipoColuna", "T_DATA");
			// No size rule in validarTamanhoCampos uses this 23, because the date is never
			// length-checked; it is sent to the procedures as a Timestamp.
			data.put("tamanhoColuna", 23);
			listaColunas.add(data);
		}
		
		{
			DataMap controle_cheque = new DataMap();
			controle_cheque.put("nomeColuna", "CONTROLE_CHEQUE");
			controle_cheque.put("tipoColuna", "T_NUMERO");
			// Ten characters of decimal text are the limit enforced for CONTROLE_CHEQUE, so
			// 9999999999 passes and 10000000000 fails.
			controle_cheque.put("tamanhoColuna", 10);
			listaColunas.add(controle_cheque);
		}
		
		{
			DataMap local_cheque = new DataMap();
			local_cheque.put("nomeColuna", "LOCAL_CHEQUE");
			local_cheque.put("tipoColuna", "varchar");
			local_cheque.put("tamanhoColuna", 40);
			listaColunas.add(local_cheque);
		}
		
		{
			DataMap movimento_cheque = new DataMap();
			movimento_cheque.put("nomeColuna", "MOVIMENTO_CHEQUE");
			movimento_cheque.put("tipoColuna", "varchar");
			movimento_cheque.put("tamanhoColuna", 40);
			listaColunas.add(movimento_cheque);
		}
		
		{
			DataMap obs = new DataMap();
			obs.put("nomeColuna", "OBS");
			obs.put("tipoColuna", "T_ALFAEXTRALARGE");
			// The 2000-character limit is checked against the String length of OBS, so it counts
			// Java chars, not bytes.
			obs.put("tamanhoColuna", 2000);
			listaColunas.add(obs);
		}
		
		{
			DataMap lote = new DataMap();
			lote.put("nomeColuna", "LOTE");
			// LOTE is length-checked the same way as the other numbers: its toString must be at
			// most ten characters, so a minus sign counts toward the ten.
			lote.put("tipoColuna", "numeric");
			lote.put("tamanhoColuna", 10);
			listaColunas.add(lote);
		}
		
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text, and only the keys raised in this class are known. A null
	 * key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Every branch follows the same pattern. If MensagemLyceum.get gives back something other
		// than the key itself, that catalogue text is returned. Otherwise the built-in Portuguese
		// text below is used, so a catalogue that echoes an unknown key falls back to these
		// defaults.
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.banco.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo banco não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.agencia.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo agencia não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.conta_banco.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo conta_banco não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.serie.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo serie não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.serie.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.numero.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo numero não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.numero.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo numero não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.data.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo data não informado.";
		}
		// DATA has a "not informed" message but no size message, matching validarTamanhoCampos,
		// which never checks the date.
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.controle_cheque.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo controle_cheque não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.controle_cheque.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo controle_cheque não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.campo.local_cheque.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo local_cheque não informado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.local_cheque.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo local_cheque não permitido.";
		}
		// MOVIMENTO_CHEQUE, OBS and LOTE have only size messages, because validarNull does not
		// require them.
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.movimento_cheque.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo movimento_cheque não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.obs.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo obs não permitido.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.tamanho.campo.lote.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lote não permitido.";
		}
		// Raised by validarPrimaryKey, both when a delete names a key that does not exist and when
		// an update names one.
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.controlecheque.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ControleCheque não cadastrado.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.controlecheque.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ControleCheque já cadastrado.";
		}
		// This key and the next are never written out literally by the caller;
		// validarForeignKeyFkLyContrChequeLyChequ assembles them from the operation name, so their
		// middle part must stay insercao and alteracao.
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.controlecheque")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Cheques associado a ControleCheque.";
		}
		if(chave.equals("lyceum.ly_controle_cheque.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.controlecheque")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Cheques associado a ControleCheque.";
		}
		// An unknown key comes back unchanged, so the exception then shows the raw key instead of
		// a sentence.
		return chave;
	}
	
	/**
	 * Checks the required columns in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags, so only one message is reported even when several fields are
	 * missing. MOVIMENTO_CHEQUE, OBS and LOTE are optional and are not checked.
	 */
	protected void validarNull(Ly_controle_cheque entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.banco.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.agencia.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.conta_banco.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.serie.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNumero())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.numero.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getData())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.data.nao.informado"));
		}
		// CONTROLE_CHEQUE is required only when validaIdentity is true; validarCampos passes false
		// for inserts, so a new row may arrive without it.
		if (Validacoes.ehNullOuVazio(entidade.getControle_cheque()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.controle_cheque.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getLocal_cheque())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.campo.local_cheque.nao.informado"));
		}
	}
	
	/**
	 * Rejects values longer than the sizes in getDefinicaoColunas, again stopping at the first
	 * violation. Null fields are skipped, since requiredness is validarNull's job. Numeric fields
	 * are measured by the length of their toString, not by their magnitude.
	 */
	protected void validarTamanhoCampos(Ly_controle_cheque entidade) {
		// For example, a bank of 1234 becomes "1234", whose length 4 exceeds 3, while -12 becomes
		// "-12", whose length 3 passes.
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		if (entidade.getSerie() != null && entidade.getSerie().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if (entidade.getNumero() != null && entidade.getNumero().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.numero.nao.permitido"));
		}
		if (entidade.getControle_cheque() != null && entidade.getControle_cheque().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.controle_cheque.nao.permitido"));
		}
		if (entidade.getLocal_cheque() != null && entidade.getLocal_cheque().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.local_cheque.nao.permitido"));
		}
		if (entidade.getMovimento_cheque() != null && entidade.getMovimento_cheque().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.movimento_cheque.nao.permitido"));
		}
		if (entidade.getObs() != null && entidade.getObs().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if (entidade.getLote() != null && entidade.getLote().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.tamanho.campo.lote.nao.permitido"));
		}
	}
	
	@Override
	protected void validarCampos(Ly_controle_cheque entidadeVelha, Ly_controle_cheque entidadeNova, OperacaoDAO operacao){
		// Inserts validate the new entity only. Deletes validate the old entity, and updates
		// validate both, the new one first. Any other operation is not checked here.
		if(operacao == OperacaoDAO.INSERCAO){
			// Passing false lets an insert go ahead without a CONTROLE_CHEQUE value.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			// A delete must carry a CONTROLE_CHEQUE, because the old row is expected to be
			// complete.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// Because the new entity is checked first, an update with errors in both entities
			// reports the new entity's problem.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Existence is checked only for deletes and updates; inserts pass through untouched, and no
	 * "already registered" check is made here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_controle_cheque entidadeVelha, Ly_controle_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A delete fails when the old entity has no PK, or when getRepositorio().existePK
			// reports that key as absent from the table.
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_controle_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.controlecheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An update with a null PK in the new entity skips the existence check entirely.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_controle_cheque.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro.controlecheque.nao.cadastrado"));
				}
			}
		}
	}
	
	/**
	 * Requires that the cheque identified by BANCO, SERIE, NUMERO, CONTA_BANCO and AGENCIA already
	 * exists in LY_CHEQUES before an insert or an update. Deletes are not checked.
	 */
	protected void validarForeignKeyFkLyContrChequeLyChequ(Ly_controle_cheque entidadeVelha, Ly_controle_cheque entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// If any of the five key parts is null, the reference check is skipped and the row is
			// accepted as far as this rule goes.
			if(entidadeNova.getBanco() == null || entidadeNova.getSerie() == null || entidadeNova.getNumero() == null || entidadeNova.getConta_banco() == null || entidadeNova.getAgencia() == null) return;
			// an update that keeps the same cheque does not need to be checked again
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getBanco().equals(entidadeVelha.getBanco()) && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) && entidadeNova.getNumero().equals(entidadeVelha.getNumero()) && entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco()) && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia())) return;
			// Each of the five columns is bound as a named parameter, and any matching row counts
			// as a match; DISTINCT 1 returns a single row whatever the number of matches.
			String query = " SELECT DISTINCT 1 FROM LY_CHEQUES WHERE "
									+" LY_CHEQUES.BANCO = :banco "
									+" AND "
									+" LY_CHEQUES.SERIE = :serie "
									+" AND "
									+" LY_CHEQUES.NUMERO = :numero "
									+" AND "
									+" LY_CHEQUES.CONTA_BANCO = :conta_banco "
									+" AND "
									+" LY_CHEQUES.AGENCIA = :agencia ";
			// The map keys must match the :names in the query text.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeNova.getBanco());
			params.put("serie", entidadeNova.getSerie());
			params.put("numero", entidadeNova.getNumero());
			params.put("conta_banco", entidadeNova.getConta_banco());
			params.put("agencia", entidadeNova.getAgencia());
			// The message key is built from the lower-cased operation name. When OperacaoDAO's
			// toString gives the constant name, INSERCAO yields
			// "...cadastro.insercao.nao.permitida...", a key getErrorMessage knows. Any other
			// spelling would fall through to the raw key.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_controle_cheque.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cheques.associado.a.controlecheque"));
			}
		}
		
	}
	
	/**
	 * The table has one foreign key, so this hook only delegates to that check.
	 */
	@Override
	protected void validarForeignKey(Ly_controle_cheque entidadeVelha, Ly_controle_cheque entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyContrChequeLyChequ(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null when the procedure is not defined in the database. Otherwise it returns
	 * whatever text the procedure left in parameter 1, and the entity has been rewritten with the
	 * procedure's outputs.
	 */
	protected String executePrI(Ly_controle_cheque entidade) {
		if(!existeEP("a_APrI_LY_CONTROLE_CHEQUE")) return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is the error text. Parameters 2 to 12 follow the column order of
			// getDefinicaoColunas, and the procedure signature must match this count and order.
			// Parameter 1 goes in as null and is also registered as output, so the procedure
			// receives no prior error text.
			stmt.setString(1, null);
			// Numeric columns go in as BigDecimal built from the entity value, or as SQL NULL when
			// the field is null.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco() ) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			// The date is sent as java.sql.Timestamp built from the same millisecond value.
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getControle_cheque() != null ? new java.math.BigDecimal(entidade.getControle_cheque() ) : null);
			stmt.setString(9, entidade.getLocal_cheque());
			stmt.setString(10, entidade.getMovimento_cheque());
			stmt.setString(11, entidade.getObs());
			stmt.setBigDecimal(12, entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote() ) : null);
			// Registering parameters 2 to 12 as outputs makes them in-out, which is what lets the
			// procedure change column values before they are read back below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Every out value overwrites the matching field, so whatever the procedure changed is
			// what the entity carries afterwards. getShort returns 0 for SQL NULL, so a null BANCO
			// comes back as 0; CONTROLE_CHEQUE and LOTE keep null.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setData(stmt.getTimestamp(7));
			// getObject is read first so that an SQL NULL leaves CONTROLE_CHEQUE null instead of
			// becoming 0.
			entidade.setControle_cheque(stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setLocal_cheque(stmt.getString(9));
			entidade.setMovimento_cheque(stmt.getString(10));
			entidade.setObs(stmt.getString(11));
			entidade.setLote(stmt.getObject(12) == null ? null : stmt.getLong(12));
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// with only its message, so the code and the cause are not carried along.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Same twelve parameters as executePrI, but only parameter 1 is an output, so the entity is
	 * never modified; the caller gets the error text back, or null when the procedure does not
	 * exist.
	 */
	protected String executePoI(Ly_controle_cheque entidade) {
		if(!existeEP("a_APoI_LY_CONTROLE_CHEQUE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco() ) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getControle_cheque() != null ? new java.math.BigDecimal(entidade.getControle_cheque() ) : null);
			stmt.setString(9, entidade.getLocal_cheque());
			stmt.setString(10, entidade.getMovimento_cheque());
			stmt.setString(11, entidade.getObs());
			stmt.setBigDecimal(12, entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote() ) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Parameters 2 to 12 carry the old entity and 13 to 23 the new one, each in
	 * getDefinicaoColunas order, which makes 23 parameters in all. Only the new-entity parameters
	 * are read back, so entidadeVelha is never modified.
	 */
	protected String executePrU(Ly_controle_cheque entidadeNova, Ly_controle_cheque entidadeVelha) {
		if(!existeEP("a_APrU_LY_CONTROLE_CHEQUE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are input-only, so the procedure can see what the row held before the
			// update but cannot change it.
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco() ) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getControle_cheque() != null ? new java.math.BigDecimal(entidadeVelha.getControle_cheque() ) : null);
			stmt.setString(9, entidadeVelha.getLocal_cheque());
			stmt.setString(10, entidadeVelha.getMovimento_cheque());
			stmt.setString(11, entidadeVelha.getObs());
			stmt.setBigDecimal(12, entidadeVelha.getLote() != null ? new java.math.BigDecimal(entidadeVelha.getLote() ) : null);
			// The new values start at 13, and so does the out-parameter registration below; the
			// two must stay aligned.
			stmt.setBigDecimal(13, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco() ) : null);
			stmt.setString(14, entidadeNova.getAgencia());
			stmt.setString(15, entidadeNova.getConta_banco());
			stmt.setString(16, entidadeNova.getSerie());
			stmt.setString(17, entidadeNova.getNumero());
			stmt.setTimestamp(18, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal(19, entidadeNova.getControle_cheque() != null ? new java.math.BigDecimal(entidadeNova.getControle_cheque() ) : null);
			stmt.setString(20, entidadeNova.getLocal_cheque());
			stmt.setString(21, entidadeNova.getMovimento_cheque());
			stmt.setString(22, entidadeNova.getObs());
			stmt.setBigDecimal(23, entidadeNova.getLote() != null ? new java.math.BigDecimal(entidadeNova.getLote() ) : null);
			// Parameters 2 to 12 are not registered, so they stay input-only, while 13 to 23
			// become in-out.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, getShort turns an SQL NULL bank into 0.
			entidadeNova.setBanco(stmt.getShort(13));
			entidadeNova.setAgencia(stmt.getString(14));
			entidadeNova.setConta_banco(stmt.getString(15));
			entidadeNova.setSerie(stmt.getString(16));
			entidadeNova.setNumero(stmt.getString(17));
			entidadeNova.setData(stmt.getTimestamp(18));
			// CONTROLE_CHEQUE is read with getLong alone here, so an SQL NULL arrives as 0 rather
			// than null, unlike LOTE two lines below.
			entidadeNova.setControle_cheque(stmt.getLong(19));
			entidadeNova.setLocal_cheque(stmt.getString(20));
			entidadeNova.setMovimento_cheque(stmt.getString(21));
			entidadeNova.setObs(stmt.getString(22));
			entidadeNova.setLote(stmt.getObject(23) == null ? null : stmt.getLong(23));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Sends the same 23 values as executePrU but registers only the error text as output, so
	 * neither entity changes.
	 */
	protected String executePoU(Ly_controle_cheque entidadeNova, Ly_controle_cheque entidadeVelha) {
		if(!existeEP("a_APoU_LY_CONTROLE_CHEQUE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco() ) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setTimestamp(7, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getControle_cheque() != null ? new java.math.BigDecimal(entidadeVelha.getControle_cheque() ) : null);
			stmt.setString(9, entidadeVelha.getLocal_cheque());
			stmt.setString(10, entidadeVelha.getMovimento_cheque());
			stmt.setString(11, entidadeVelha.getObs());
			stmt.setBigDecimal(12, entidadeVelha.getLote() != null ? new java.math.BigDecimal(entidadeVelha.getLote() ) : null);
			stmt.setBigDecimal(13, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco() ) : null);
			stmt.setString(14, entidadeNova.getAgencia());
			stmt.setString(15, entidadeNova.getConta_banco());
			stmt.setString(16, entidadeNova.getSerie());
			stmt.setString(17, entidadeNova.getNumero());
			stmt.setTimestamp(18, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setBigDecimal(19, entidadeNova.getControle_cheque() != null ? new java.math.BigDecimal(entidadeNova.getControle_cheque() ) : null);
			stmt.setString(20, entidadeNova.getLocal_cheque());
			stmt.setString(21, entidadeNova.getMovimento_cheque());
			stmt.setString(22, entidadeNova.getObs());
			stmt.setBigDecimal(23, entidadeNova.getLote() != null ? new java.math.BigDecimal(entidadeNova.getLote() ) : null);
			// With only parameter 1 registered, the procedure's result is just the returned
			// string.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Mirrors executePrI for a delete: all twelve values are in-out and are copied back into the
	 * entity that is passed in.
	 */
	protected String executePrD(Ly_controle_cheque entidade) {
		if(!existeEP("a_APrD_LY_CONTROLE_CHEQUE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco() ) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getControle_cheque() != null ? new java.math.BigDecimal(entidade.getControle_cheque() ) : null);
			stmt.setString(9, entidade.getLocal_cheque());
			stmt.setString(10, entidade.getMovimento_cheque());
			stmt.setString(11, entidade.getObs());
			stmt.setBigDecimal(12, entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote() ) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setData(stmt.getTimestamp(7));
			// getLong without a getObject check means an SQL NULL CONTROLE_CHEQUE comes back as 0,
			// unlike executePrI, which keeps null.
			entidade.setControle_cheque(stmt.getLong(8));
			entidade.setLocal_cheque(stmt.getString(9));
			entidade.setMovimento_cheque(stmt.getString(10));
			entidade.setObs(stmt.getString(11));
			entidade.setLote(stmt.getObject(12) == null ? null : stmt.getLong(12));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePoI for a delete: the entity is only sent, never read back, and the result is
	 * the procedure's error text or null when the procedure is absent.
	 */
	protected String executePoD(Ly_controle_cheque entidade) {
		if(!existeEP("a_APoD_LY_CONTROLE_CHEQUE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTROLE_CHEQUE(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco() ) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getControle_cheque() != null ? new java.math.BigDecimal(entidade.getControle_cheque() ) : null);
			stmt.setString(9, entidade.getLocal_cheque());
			stmt.setString(10, entidade.getMovimento_cheque());
			stmt.setString(11, entidade.getObs());
			stmt.setBigDecimal(12, entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote() ) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
