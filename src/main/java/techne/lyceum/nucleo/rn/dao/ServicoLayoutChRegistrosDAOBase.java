/*
 * Defines the validation rules and optional stored-procedure calls for rows of table
 * LY_LAYOUT_CH_REGISTROS, as overrides of ServicoDAO hooks. Field checks, key checks, the
 * LY_LAYOUT_CHEQUE lookup and the LY_LAYOUT_CH_CAMPOS lookup each throw LyceumException, with text
 * resolved through getErrorMessage. The six execute methods first ask existeEP whether their named
 * procedure exists and return null if it does not. Otherwise they bind the entity's six columns
 * behind an error slot in parameter 1 and return that slot. The APrI, APrU and APrD variants also
 * copy the procedure's output values back into the entity they were given.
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
import techne.lyceum.nucleo.tabela.Ly_layout_ch_registros;

/**
 * Kept abstract. Every method here is table-specific, and all persistence goes through
 * getRepositorio() and existeEP from ServicoDAO.
 */
public abstract class ServicoLayoutChRegistrosDAOBase extends ServicoDAO<Ly_layout_ch_registros> {

	/**
	 * Table name as the database knows it, upper case.
	 */
	public String getTabela() {
		return "LY_LAYOUT_CH_REGISTROS";
	}

	/**
	 * Builds a fresh list of column descriptors on each call, in table order, each a DataMap with
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
	 * validarTamanhoCampos.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap layout_cheque = new DataMap();
		layout_cheque.put("nomeColuna", "LAYOUT_CHEQUE");
		layout_cheque.put("tipoColuna", "T_ALFASMALL");
		// Sizes are stored as Integer values, and 15 matches the length cap on LAYOUT_CHEQUE,
		// REGISTRO and TIPO.
		layout_cheque.put("tamanhoColuna", 15);
		listaColunas.add(layout_cheque);
		
		DataMap registro = new DataMap();
		registro.put("nomeColuna", "REGISTRO");
		registro.put("tipoColuna", "T_ALFASMALL");
		registro.put("tamanhoColuna", 15);
		listaColunas.add(registro);
		
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		// ORDEM is the only numeric column. Its size 3 is a digit count, checked later against the
		// decimal string of the Short value.
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFASMALL");
		tipo.put("tamanhoColuna", 15);
		listaColunas.add(tipo);
		
		DataMap transacao = new DataMap();
		transacao.put("nomeColuna", "TRANSACAO");
		// TRANSACAO and ATIVADO are single-character flags of type T_SIMNAO, so any value longer
		// than 1 is rejected.
		transacao.put("tipoColuna", "T_SIMNAO");
		transacao.put("tamanhoColuna", 1);
		listaColunas.add(transacao);
		
		DataMap ativado = new DataMap();
		ativado.put("nomeColuna", "ATIVADO");
		ativado.put("tipoColuna", "T_SIMNAO");
		ativado.put("tamanhoColuna", 1);
		listaColunas.add(ativado);
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first and uses
	 * that result unless it equals the key itself; in that case it falls back to the built-in
	 * Portuguese text. A key not listed here is returned unchanged, so callers always get a
	 * non-null string for a non-null key, and a null key would throw NullPointerException.
	 */
	public String getErrorMessage(String chave) {
		//layout_cheque
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.layout_cheque.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once for the comparison and once for
			// the return. Both calls must yield the same text for the override to take effect.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo layout_cheque não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.layout_cheque.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo layout_cheque não permitido.";
		}
		//registro
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.registro.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo registro não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.registro.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo registro não permitido.";
		}
		//ordem
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.ordem.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ordem não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		}
		//tipo
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.tipo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo não permitido.";
		}
		//transacao
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.transacao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo transacao não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.transacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo transacao não permitido.";
		}
		//ativado
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.campo.ativado.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ativado não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.ativado.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ativado não permitido.";
		}
		

		//PK
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.layoutchregistros.nao.cadastrado")){
			// Primary-key messages, thrown by validarPrimaryKey: nao.cadastrado for removal or
			// alteration of a missing row, ja.cadastrado for inserting a duplicate.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutChRegistros não cadastrado.";			
		}
		
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.layoutchregistros.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutChRegistros já cadastrado.";			
		}

		//Inserção de FKs
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.insercao.nao.permitida.nao.existe.layoutcheque.associado.a.layoutchregistros")){
			// This key and the next one are reached from a key assembled as "cadastro." plus the
			// lowercased operation plus the rest. They match only when that text is "insercao" or
			// "alteracao".
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe LayoutCheque associado a LayoutChRegistros.";			
		}
		
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.alteracao.nao.permitida.nao.existe.layoutcheque.associado.a.layoutchregistros")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe LayoutCheque associado a LayoutChRegistros.";			
		}
		
		//Referências de FKs
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.remocao.nao.permitida.existe.layoutchregistros.associado.a.layoutchcampos")){
			// The removal variant is the one validarReferenceFkLoutChCampLoutChReg produces, since
			// that check runs only for REMOCAO.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe LayoutChRegistros associado a LayoutChCampos.";			
		}
		if(chave.equals("lyceum.ly_layout_ch_registros.cadastro.alteracao.nao.permitida.existe.layoutchregistros.associado.a.layoutchcampos")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe LayoutChRegistros associado a LayoutChCampos.";			
		}

		// Unknown keys pass through as their own text, so a misspelled key shows up to the user as
		// the raw key.
		return chave;
	}
	
	
	/**
	 * Rejects the entity at the first of its six columns that Validacoes.ehNullOuVazio flags,
	 * checked in column order. Only the first missing field is reported. validaIdentity does not
	 * affect the checks.
	 */
	protected void validarNull(Ly_layout_ch_registros entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getLayout_cheque())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.layout_cheque.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getRegistro())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.registro.nao.informado"));
		}

		// ORDEM is a number, so this relies on ehNullOuVazio accepting the Short returned by
		// getOrdem.
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.ordem.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.tipo.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getTransacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.transacao.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAtivado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.campo.ativado.nao.informado"));
		}

	}
	
	
	/**
	 * Length checks run only on non-null values. A null column passes here and is left to
	 * validarNull, which validarCampos always calls first.
	 */
	protected void validarTamanhoCampos(Ly_layout_ch_registros entidade) {
		
		if (entidade.getLayout_cheque() != null && entidade.getLayout_cheque().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.layout_cheque.nao.permitido"));
		}

		if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.registro.nao.permitido"));
		}

		// The limit is on the decimal text of the number. For example, 999 ("999", 3 chars) passes
		// and 1000 fails, while -99 is 3 chars and passes but -100 is 4 and fails.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.ordem.nao.permitido"));
		}

		if (entidade.getTipo() != null && entidade.getTipo().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.tipo.nao.permitido"));
		}

		// Both flags allow at most one character, so a flag value such as "SS" is rejected while
		// "S" passes.
		if (entidade.getTransacao() != null && entidade.getTransacao().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.transacao.nao.permitido"));
		}

		if (entidade.getAtivado() != null && entidade.getAtivado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.tamanho.campo.ativado.nao.permitido"));
		}

	}
	
	
	/**
	 * Picks which entity to check by operation: the new one for insertion, the old one for
	 * removal, and both for alteration. Any other OperacaoDAO value skips validation entirely.
	 */
	@Override
	protected void validarCampos(Ly_layout_ch_registros entidadeVelha, Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {
		
		// Null check runs before the size check on the same entity, so an empty field is reported
		// as not informed rather than as an invalid size.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);			
			// The old row is also revalidated on alteration. A stored row that breaks the current
			// limits blocks any update to it.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}



	/**
	 * Uses getRepositorio().existePK against this table's class. Removal requires the old key to
	 * exist, and alteration requires an existing new key. Insertion refuses a new key that already
	 * exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_ch_registros entidadeVelha,	Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null old key on removal fails the same way as an absent one, via short-circuit
			// evaluation, so existePK is never called with null.
			if ((entidadeVelha.getPK() == null)	|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_ch_registros.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.layoutchregistros.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration and insertion a null new key skips the lookup, so no key message is
			// raised at all.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_ch_registros.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.layoutchregistros.nao.cadastrado"));
				}				
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_ch_registros.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro.layoutchregistros.ja.cadastrado"));
				}
			}
		}
	}
	
	
	/**
	 * Confirms that the referenced LY_LAYOUT_CHEQUE row exists before insertion or alteration. It
	 * runs a SELECT DISTINCT 1 with a named parameter through existeRegistroSql. Removal is never
	 * checked, and a null LAYOUT_CHEQUE is not checked here because validarNull already rejects
	 * it.
	 */
	protected void validarForeignKeyFkLayoutChRegLayoutCh(Ly_layout_ch_registros entidadeVelha, Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getLayout_cheque() != null) {

				// na alteração só valida se o layout do cheque mudou
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getLayout_cheque().equals(entidadeVelha.getLayout_cheque())) {
				} else {
					String tableName = "LY_LAYOUT_CHEQUE"; 
					StringBuilder query = new StringBuilder();
					Map<String, Object> params = new HashMap<String, Object>();

					query.append(" SELECT DISTINCT 1 FROM ")
					.append(tableName)
					.append(" WHERE ");
					
					// The value is bound as the named parameter :layout_cheque rather than
					// concatenated, and only the fixed table name is spliced into the SQL.
					query.append(" "+tableName+'.'+"LAYOUT_CHEQUE = :layout_cheque ");
					
					params.put("layout_cheque", entidadeNova.getLayout_cheque());
					
					if (!getRepositorio().existeRegistroSql(query.toString(),params)) {
						// The message key is built from the lowercased operation name. For
						// example, INSERCAO gives "...cadastro.insercao.nao.permitida...", which
						// is one of the two keys getErrorMessage knows.
						throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.layoutcheque.associado.a.layoutchregistros"));
					}

				}
			}
		}
	}	

	/**
	 * Only one foreign key is checked for this table, so the hook simply delegates.
	 */
	@Override
	protected void validarForeignKey(Ly_layout_ch_registros entidadeVelha, Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLayoutChRegLayoutCh(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while any LY_LAYOUT_CH_CAMPOS row still references this row. The match uses
	 * both REGISTRO and LAYOUT_CHEQUE of the old entity, so a CAMPOS row with the same REGISTRO
	 * under another layout does not block. Other operations pass without a query.
	 */
	protected void validarReferenceFkLoutChCampLoutChReg(Ly_layout_ch_registros entidadeVelha, Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
			String tableName = "LY_LAYOUT_CH_CAMPOS"; 
			StringBuilder query = new StringBuilder();
			Map<String, Object> params = new HashMap<String, Object>();

			query.append(" SELECT DISTINCT 1 FROM ")
			.append(tableName)
			.append(" WHERE ");
			
			query.append(" "+tableName+'.'+"REGISTRO = :registro ");
			
			query.append(" AND ");
			
			query.append(" "+tableName+'.'+"LAYOUT_CHEQUE = :layout_cheque ");
			
			// Both parameters come from entidadeVelha because on removal that is the row being
			// deleted; entidadeNova is not used here.
			params.put("registro", entidadeVelha.getRegistro());
			
			params.put("layout_cheque", entidadeVelha.getLayout_cheque());
			
			if (getRepositorio().existeRegistroSql(query.toString(),params)) {
				// For REMOCAO the built key reads "...cadastro.remocao.nao.permitida.existe...",
				// the removal message in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_registros.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.layoutchregistros.associado.a.layoutchcampos"));
			}
		}
	}	

	/**
	 * The only dependent table checked is LY_LAYOUT_CH_CAMPOS, so the hook delegates to that
	 * single check.
	 */
	@Override
	protected void validarReferencias(Ly_layout_ch_registros entidadeVelha, Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLoutChCampLoutChReg(entidadeVelha, entidadeNova, operacao);
	}
	

	/**
	 * Runs procedure a_APrI_LY_LAYOUT_CH_REGISTROS for an insert, if existeEP reports it.
	 * Parameter 1 is an output error string and parameters 2 to 7 carry the columns in table
	 * order. All seven are registered as outputs, so the procedure can rewrite the entity before
	 * it is stored.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePrI(Ly_layout_ch_registros entidade){
		if(!existeEP("a_APrI_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		// The connection belongs to the repository and is not closed here. Only the
		// CallableStatement is closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrI_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?)}")) {
		// Slot 1 goes in as SQL NULL and comes back holding whatever the procedure returns as its
		// error text, possibly null.
		stmt.setString(1,null);
		stmt.setString(2,entidade.getLayout_cheque());
		stmt.setString(3,entidade.getRegistro());
		// ORDEM is sent as a NUMERIC built from the short value; a null Short sends SQL NULL
		// instead of throwing.
		stmt.setBigDecimal(4,entidade.getOrdem()!=null?new BigDecimal(entidade.getOrdem().shortValue()):null);
		stmt.setString(5,entidade.getTipo());
		stmt.setString(6,entidade.getTransacao());
		stmt.setString(7,entidade.getAtivado());
		// The output types must match the bound inputs position by position. Positions 6 and 7 are
		// CHAR for the one-character flags, and 4 is NUMERIC for ORDEM.
		stmt.registerOutParameter(1,Types.VARCHAR);
		stmt.registerOutParameter(2,Types.VARCHAR);
		stmt.registerOutParameter(3,Types.VARCHAR);
		stmt.registerOutParameter(4,Types.NUMERIC);
		stmt.registerOutParameter(5,Types.VARCHAR);
		stmt.registerOutParameter(6,Types.CHAR);
		stmt.registerOutParameter(7,Types.CHAR);
		stmt.execute();
		// The error slot is read before the column outputs. Whether the caller treats a non-null
		// value as failure is decided by the caller, not here.
		erro = stmt.getString(1);
		entidade.setLayout_cheque(stmt.getString(2));
		entidade.setRegistro(stmt.getString(3));
		// getShort maps a SQL NULL output to 0, so after this call ORDEM is never null even if the
		// procedure returned NULL.
		entidade.setOrdem((Short) stmt.getShort(4));
		entidade.setTipo(stmt.getString(5));
		entidade.setTransacao(stmt.getString(6));
		entidade.setAtivado(stmt.getString(7));
		
		return erro;
		
		} catch (SQLException e) {
			// Both branches rethrow the SQLException message as TechneApplicationException. Its
			// error code does not change the outcome, and the SQLException itself is not attached.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Runs a_APoI_LY_LAYOUT_CH_REGISTROS with the same seven-slot layout as executePrI. Only slot
	 * 1 is registered as output, so the entity is left unchanged and just the error text comes
	 * back.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePoI(Ly_layout_ch_registros entidade){
		if(!existeEP("a_APoI_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoI_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?)}")) {
		stmt.setString(1,null);
		stmt.setString(2,entidade.getLayout_cheque());
		stmt.setString(3,entidade.getRegistro());
		stmt.setBigDecimal(4,entidade.getOrdem()!=null?new BigDecimal(entidade.getOrdem().shortValue()):null);
		stmt.setString(5,entidade.getTipo());
		stmt.setString(6,entidade.getTransacao());
		stmt.setString(7,entidade.getAtivado());
		// Registering only parameter 1 keeps the column slots as plain inputs, so nothing is
		// copied back to the entity.
		stmt.registerOutParameter(1,Types.VARCHAR);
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


	/**
	 * Runs a_APrU_LY_LAYOUT_CH_REGISTROS with thirteen slots: the error slot, the old row's six
	 * columns in 2 to 7, and the new row's six columns in 8 to 13. Only the new-row slots are
	 * outputs, and they are written back into entidadeNova. Note that the parameter order is new
	 * then old, while the bind order is old then new.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePrU(Ly_layout_ch_registros entidadeNova, Ly_layout_ch_registros entidadeVelha){
		if(!existeEP("a_APrU_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrU_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		stmt.setString(1,null);
		// The old values are inputs only, so the procedure can see but not change the row as it
		// was before the update.
		stmt.setString(2,entidadeVelha.getLayout_cheque());
		stmt.setString(3,entidadeVelha.getRegistro());
		stmt.setBigDecimal(4,entidadeVelha.getOrdem()!=null?new BigDecimal(entidadeVelha.getOrdem().shortValue()):null);
		stmt.setString(5,entidadeVelha.getTipo());
		stmt.setString(6,entidadeVelha.getTransacao());
		stmt.setString(7,entidadeVelha.getAtivado());
		stmt.setString(8,entidadeNova.getLayout_cheque());
		stmt.setString(9,entidadeNova.getRegistro());
		stmt.setBigDecimal(10,entidadeNova.getOrdem()!=null?new BigDecimal(entidadeNova.getOrdem().shortValue()):null);
		stmt.setString(11,entidadeNova.getTipo());
		stmt.setString(12,entidadeNova.getTransacao());
		stmt.setString(13,entidadeNova.getAtivado());
		// Output positions 8 to 13 repeat the type pattern of 2 to 7 in executePrI: VARCHAR,
		// VARCHAR, NUMERIC, VARCHAR, CHAR, CHAR.
		stmt.registerOutParameter(1,Types.VARCHAR);
		stmt.registerOutParameter(8,Types.VARCHAR);
		stmt.registerOutParameter(9,Types.VARCHAR);
		stmt.registerOutParameter(10,Types.NUMERIC);
		stmt.registerOutParameter(11,Types.VARCHAR);
		stmt.registerOutParameter(12,Types.CHAR);
		stmt.registerOutParameter(13,Types.CHAR);
		stmt.execute();
		erro = stmt.getString(1);
		entidadeNova.setLayout_cheque(stmt.getString(8));
		entidadeNova.setRegistro(stmt.getString(9));
		// As in executePrI, getShort turns a SQL NULL for the new ORDEM into 0.
		entidadeNova.setOrdem((Short) stmt.getShort(10));
		entidadeNova.setTipo(stmt.getString(11));
		entidadeNova.setTransacao(stmt.getString(12));
		entidadeNova.setAtivado(stmt.getString(13));
		
		return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Runs a_APoU_LY_LAYOUT_CH_REGISTROS with the same thirteen-slot old/new layout as executePrU.
	 * Only the error slot is read back, and neither entity is changed.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePoU(Ly_layout_ch_registros entidadeNova, Ly_layout_ch_registros entidadeVelha){
		if(!existeEP("a_APoU_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoU_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		stmt.setString(1,null);
		stmt.setString(2,entidadeVelha.getLayout_cheque());
		stmt.setString(3,entidadeVelha.getRegistro());
		stmt.setBigDecimal(4,entidadeVelha.getOrdem()!=null?new BigDecimal(entidadeVelha.getOrdem().shortValue()):null);
		stmt.setString(5,entidadeVelha.getTipo());
		stmt.setString(6,entidadeVelha.getTransacao());
		stmt.setString(7,entidadeVelha.getAtivado());
		stmt.setString(8,entidadeNova.getLayout_cheque());
		stmt.setString(9,entidadeNova.getRegistro());
		stmt.setBigDecimal(10,entidadeNova.getOrdem()!=null?new BigDecimal(entidadeNova.getOrdem().shortValue()):null);
		stmt.setString(11,entidadeNova.getTipo());
		stmt.setString(12,entidadeNova.getTransacao());
		stmt.setString(13,entidadeNova.getAtivado());
		// Only slot 1 is an output; slots 2 to 13 stay inputs.
		stmt.registerOutParameter(1,Types.VARCHAR);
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


	/**
	 * Runs a_APrD_LY_LAYOUT_CH_REGISTROS for a delete with the seven-slot layout of executePrI.
	 * All column slots are outputs and are copied back into the entity. A SQL NULL for ORDEM
	 * becomes 0 through getShort.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePrD(Ly_layout_ch_registros entidade){
		if(!existeEP("a_APrD_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APrD_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?)}")) {
		stmt.setString(1,null);
		stmt.setString(2,entidade.getLayout_cheque());
		stmt.setString(3,entidade.getRegistro());
		stmt.setBigDecimal(4,entidade.getOrdem()!=null?new BigDecimal(entidade.getOrdem().shortValue()):null);
		stmt.setString(5,entidade.getTipo());
		stmt.setString(6,entidade.getTransacao());
		stmt.setString(7,entidade.getAtivado());
		stmt.registerOutParameter(1,Types.VARCHAR);
		stmt.registerOutParameter(2,Types.VARCHAR);
		stmt.registerOutParameter(3,Types.VARCHAR);
		stmt.registerOutParameter(4,Types.NUMERIC);
		stmt.registerOutParameter(5,Types.VARCHAR);
		stmt.registerOutParameter(6,Types.CHAR);
		stmt.registerOutParameter(7,Types.CHAR);
		stmt.execute();
		erro = stmt.getString(1);
		// The returned values overwrite the entity in place, and the caller's object sees the
		// procedure's changes.
		entidade.setLayout_cheque(stmt.getString(2));
		entidade.setRegistro(stmt.getString(3));
		entidade.setOrdem((Short) stmt.getShort(4));
		entidade.setTipo(stmt.getString(5));
		entidade.setTransacao(stmt.getString(6));
		entidade.setAtivado(stmt.getString(7));
		
		return erro;
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Runs a_APoD_LY_LAYOUT_CH_REGISTROS with the seven-slot layout. Only the error text in slot 1
	 * is returned, and the entity is not modified.
	 */
	@Override
	@SuppressWarnings("static-access")
	protected String executePoD(Ly_layout_ch_registros entidade){
		if(!existeEP("a_APoD_LY_LAYOUT_CH_REGISTROS")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + "a_APoD_LY_LAYOUT_CH_REGISTROS" + "(?,?,?,?,?,?,?)}")) {
		stmt.setString(1,null);
		stmt.setString(2,entidade.getLayout_cheque());
		stmt.setString(3,entidade.getRegistro());
		stmt.setBigDecimal(4,entidade.getOrdem()!=null?new BigDecimal(entidade.getOrdem().shortValue()):null);
		stmt.setString(5,entidade.getTipo());
		stmt.setString(6,entidade.getTransacao());
		stmt.setString(7,entidade.getAtivado());
		// With just this output registered, the call reports an error string and leaves the column
		// parameters as inputs.
		stmt.registerOutParameter(1,Types.VARCHAR);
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
