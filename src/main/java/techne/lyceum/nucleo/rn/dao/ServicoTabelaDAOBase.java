/*
 * Defines the HD_TABELA rules for the generic ServicoDAO service: column metadata, field
 * validation, key and reference checks, and hooks that call optional stored procedures. The three
 * validation methods validarCampos, validarPrimaryKey and validarForeignKey each branch on the
 * OperacaoDAO value; validarReferencias acts only on REMOCAO. Every failure throws LyceumException
 * with text from getErrorMessage. That text comes from MensagemLyceum when it has an entry for the
 * key, and from a built-in Portuguese fallback otherwise. The execute* hooks first ask existeEP
 * whether their procedure exists and return null if it does not; otherwise they pass the entity's
 * fields to it and return its first parameter as an error string.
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
import techne.hades.nucleo.tabela.Hd_tabela;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/**
 * Abstract and bound to Hd_tabela. The key names, column sizes and procedure names used below all
 * refer to the single table HD_TABELA.
 */
public abstract class ServicoTabelaDAOBase extends ServicoDAO<Hd_tabela>{

	/**
	 * Returns the fixed table name. The procedure names in the execute* methods end in the same
	 * name, so renaming the table means changing both.
	 */
	public String getTabela() {
		return "HD_TABELA";
	}
	
	/**
	 * Builds a new list on every call, so a caller may change the result without affecting later
	 * calls. Each DataMap holds a column's name, SQL type and size. The sizes are the limits that
	 * validarTamanhoCampos enforces: TABELA 20, SIS 12, DESCR 160, TAMINFO 2, TIPO 1, NOME_TABELA
	 * 50 and COLUNA_TABELA 50.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap tabela = new DataMap();
		tabela.put("nomeColuna", "TABELA");
		tabela.put("tipoColuna", "varchar");
		tabela.put("tamanhoColuna", 20);
		listaColunas.add(tabela);
		DataMap sis = new DataMap();
		sis.put("nomeColuna", "SIS");
		sis.put("tipoColuna", "varchar");
		sis.put("tamanhoColuna", 12);
		listaColunas.add(sis);
		DataMap descr = new DataMap();
		descr.put("nomeColuna", "DESCR");
		descr.put("tipoColuna", "varchar");
		descr.put("tamanhoColuna", 160);
		listaColunas.add(descr);
		DataMap taminfo = new DataMap();
		taminfo.put("nomeColuna", "TAMINFO");
		taminfo.put("tipoColuna", "numeric");
		// For this numeric column, 2 is compared against the length of the value's decimal text:
		// 99 passes, 100 fails, and -5 ("-5") passes while -10 ("-10") fails, because the minus
		// sign counts as a character.
		taminfo.put("tamanhoColuna", 2);
		listaColunas.add(taminfo);
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "char");
		tipo.put("tamanhoColuna", 1);
		listaColunas.add(tipo);
		DataMap nome_tabela = new DataMap();
		nome_tabela.put("nomeColuna", "NOME_TABELA");
		nome_tabela.put("tipoColuna", "varchar");
		nome_tabela.put("tamanhoColuna", 50);
		listaColunas.add(nome_tabela);
		DataMap coluna_tabela = new DataMap();
		coluna_tabela.put("nomeColuna", "COLUNA_TABELA");
		coluna_tabela.put("tipoColuna", "varchar");
		coluna_tabela.put("tamanhoColuna", 50);
		listaColunas.add(coluna_tabela);
		return listaColunas;
	}
		
    /**
     * Resolves a message key in two steps: a MensagemLyceum result that differs from the key is
     * taken as a configured message and returned; a result equal to the key is taken as no entry,
     * and the hard-coded text is used. A null key throws NullPointerException at the first equals
     * call.
     */
    public String getErrorMessage(String chave) {
		// Each matching branch calls MensagemLyceum.get twice, once for the comparison and once
		// for the return value.
		if(chave.equals("lyceum.hd_tabela.cadastro.campo.tabela.nao.informado")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Campo tabela n\u00E3o informado.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.tabela.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo tabela n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.sis.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo sis n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.descr.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo descr n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.taminfo.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo taminfo n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.tipo.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo tipo n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.nome_tabela.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo nome_tabela n\u00E3o permitido.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.tamanho.campo.coluna_tabela.nao.permitido")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tamanho do campo coluna_tabela n\u00E3o permitido.";
			}
			// Used by validarPrimaryKey when REMOCAO or ALTERACAO names a key that does not exist.
			if(chave.equals("lyceum.hd_tabela.cadastro.tabela.nao.cadastrado")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tabela n\u00E3o cadastrado.";
			}
			// Used by validarPrimaryKey when INSERCAO supplies a key that already exists.
			if(chave.equals("lyceum.hd_tabela.cadastro.tabela.ja.cadastrado")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Tabela j\u00E1 cadastrado.";
			}
			// This key never appears as a literal in the code. It is built in
			// validarForeignKeyFkTabelaSistema as "lyceum.hd_tabela.cadastro." plus the lowercased
			// operation plus a suffix. The match depends on OperacaoDAO.toString: if INSERCAO
			// yields "INSERCAO", the key becomes "...insercao...".
			if(chave.equals("lyceum.hd_tabela.cadastro.insercao.nao.permitida.nao.existe.sistema.associado.a.tabela")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Inser\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Sistema associado a Tabela.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.alteracao.nao.permitida.nao.existe.sistema.associado.a.tabela")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Altera\u00E7\u00E3o n\u00E3o permitida: n\u00E3o existe Sistema associado a Tabela.";
			}
			// Built in validarReferenceFkTabelafkTabela from the operation name, just as the
			// sistema keys are.
			if(chave.equals("lyceum.hd_tabela.cadastro.remocao.nao.permitida.existe.tabela.associado.a.tabelafk")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Remo\u00E7\u00E3o n\u00E3o permitida: existe Tabela associado a Tabelafk.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.alteracao.nao.permitida.existe.tabela.associado.a.tabelafk")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Altera\u00E7\u00E3o n\u00E3o permitida: existe Tabela associado a Tabelafk.";
			}
			// Built in validarReferenceFkTabelaitemTabela from the operation name.
			if(chave.equals("lyceum.hd_tabela.cadastro.remocao.nao.permitida.existe.tabela.associado.a.tabelaitem")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Remo\u00E7\u00E3o n\u00E3o permitida: existe Tabela associado a Tabelaitem.";
			}
			if(chave.equals("lyceum.hd_tabela.cadastro.alteracao.nao.permitida.existe.tabela.associado.a.tabelaitem")){
				if(!chave.equals(MensagemLyceum.get(chave))){
					return MensagemLyceum.get(chave);
				}
				return "Altera\u00E7\u00E3o n\u00E3o permitida: existe Tabela associado a Tabelaitem.";
			}
		// An unrecognised key comes back unchanged, so the exception shows the raw key. This also
		// happens when a key built from an operation name matches none of the branches above.
		return chave;
	 }
	 
	 /**
	  * Only TABELA is required, and Validacoes.ehNullOuVazio decides what counts as missing.
	  * validarCampos calls this before validarTamanhoCampos, so a missing TABELA produces the "not
	  * informed" message instead of a size message.
	  */
	 protected void validarNull(Hd_tabela entidade, boolean validaIdentity) {
			if(Validacoes.ehNullOuVazio(entidade.getTabela())){
				throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.campo.tabela.nao.informado"));
			}
	 }
	 
	/**
	 * Checks each field against its column size from getDefinicaoColunas, in column order. A null
	 * field skips its check. The first field that is too long throws, so only one message is
	 * reported. For example, a SIS of 13 characters fails here even if DESCR is also too long.
	 */
	protected void validarTamanhoCampos(Hd_tabela entidade) {
		if(entidade.getTabela() != null && entidade.getTabela().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.tabela.nao.permitido"));
		}
		if(entidade.getSis() != null && entidade.getSis().length() > 12) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.sis.nao.permitido"));
		}
		if(entidade.getDescr() != null && entidade.getDescr().length() > 160) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.descr.nao.permitido"));
		}
		// TAMINFO is numeric, so the check measures the length of its toString text instead of a
		// string length; see the worked values at getDefinicaoColunas.
		if(entidade.getTaminfo()  != null && entidade.getTaminfo().toString().length() > 2) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.taminfo.nao.permitido"));
		}
		if(entidade.getTipo() != null && entidade.getTipo().length() > 1) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if(entidade.getNome_tabela() != null && entidade.getNome_tabela().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.nome_tabela.nao.permitido"));
		}
		if(entidade.getColuna_tabela() != null && entidade.getColuna_tabela().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tamanho.campo.coluna_tabela.nao.permitido"));
		}
	}

	/**
	 * INSERCAO checks only the new entity and REMOCAO only the old one. ALTERACAO checks the new
	 * entity first and then the old, so when both are invalid the new one's problem is reported.
	 * Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} 
		else if(operacao == OperacaoDAO.REMOCAO){
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} 
		else if(operacao == OperacaoDAO.ALTERACAO){
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * The three operations treat a null key differently. REMOCAO rejects a null key as well as one
	 * the repository does not find. ALTERACAO and INSERCAO skip the lookup when the new key is
	 * null, so a null key passes this check for them.
	 */
	@Override
	protected void validarPrimaryKey(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.REMOCAO){
			// The null test comes first, so existePK is never called with a null key here.
			if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Hd_tabela.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tabela.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Hd_tabela.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tabela.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO){
			if(entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Hd_tabela.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.hd_tabela.cadastro.tabela.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Checks that the SIS of an inserted or updated row exists in HD_SISTEMA. A null SIS is
	 * accepted without a query, and REMOCAO does nothing here. On ALTERACAO the old entity is read
	 * for the comparison below, so it must not be null.
	 */
	protected void validarForeignKeyFkTabelaSistema(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getSis() == null){
				return;
			}
			// an unchanged system needs no new check
			if(operacao == OperacaoDAO.ALTERACAO && 
					entidadeNova.getSis().equals(entidadeVelha.getSis())){
						return;
			}
			StringBuilder query = new StringBuilder();
			// The system code is bound through the named parameter :sis in the params map and is
			// not spliced into the SQL text. existeRegistroSql only needs to know whether any row
			// comes back.
			query.append(" SELECT DISTINCT 1 FROM HD_SISTEMA WHERE  HD_SISTEMA.SIS = :sis ");
			Map<String,Object> params = new HashMap<>();
			params.put("sis", entidadeNova.getSis());
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params)){
				// The message key is built from the operation, so INSERCAO and ALTERACAO each get
				// their own text; see the matching keys in getErrorMessage.
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.hd_tabela.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.sistema.associado.a.tabela").toString()));
			} 
		}
	}

	@Override
	protected void validarForeignKey(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		// This table has only one outgoing foreign key, to HD_SISTEMA, so this check is the whole
		// foreign-key validation.
		this.validarForeignKeyFkTabelaSistema(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while any HD_TABELAFK row has this row's TABELA value. The lookup uses the
	 * old entity, because on REMOCAO that entity holds the row being deleted. Other operations do
	 * nothing here.
	 */
	protected void validarReferenceFkTabelafkTabela(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM HD_TABELAFK WHERE  HD_TABELAFK.TABELA = :tabela ");
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("tabela", entidadeVelha.getTabela());
		    if(this.getRepositorio().existeRegistroSql(query.toString(), params)){
		    	throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.hd_tabela.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabela.associado.a.tabelafk").toString()));
		    }
		}
	}
	
	/**
	 * Same rule as the HD_TABELAFK check, applied to HD_TABELAITEM rows.
	 */
	protected void validarReferenceFkTabelaitemTabela(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM HD_TABELAITEM WHERE  HD_TABELAITEM.TABELA = :tabela ");
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("tabela", entidadeVelha.getTabela());
		    if(this.getRepositorio().existeRegistroSql(query.toString(), params)){
		    	throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.hd_tabela.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tabela.associado.a.tabelaitem").toString()));
		    }
		}
	}
	
	@Override
	protected void validarReferencias(Hd_tabela entidadeVelha, Hd_tabela entidadeNova, OperacaoDAO operacao) {
		// The HD_TABELAFK check runs first. When rows exist in both child tables, the message
		// therefore names Tabelafk.
		this.validarReferenceFkTabelafkTabela(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkTabelaitemTabela(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports no procedure
	 * a_APrI_HD_TABELA. Otherwise parameter 1 is an output-only error slot, and parameters 2 to 8
	 * carry the entity's fields both in and out. After execution the procedure's values are copied
	 * back onto the entity, so the procedure can change what the entity holds.
	 */
	@Override
	protected String executePrI(Hd_tabela entidade) {
		if(!this.existeEP("a_APrI_HD_TABELA")){
			return null;
		}
		// The connection is obtained from the repository and is not closed here. Only the
		// CallableStatement is closed by try-with-resources.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_HD_TABELA(?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as null and read back as the error string that this method
			// returns.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getDescr());
			// TAMINFO is sent as a BigDecimal built from intValue; for example, 12 becomes
			// BigDecimal 12, and a null TAMINFO is sent as SQL null.
			stmt.setBigDecimal(5, entidade.getTaminfo() != null ? new BigDecimal(entidade.getTaminfo().intValue()) : null);
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getNome_tabela());
			stmt.setString(8, entidade.getColuna_tabela());
			// Every parameter is registered as an output so the procedure's values can be read
			// back below; the SQL types match the column types from getDefinicaoColunas.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		 	entidade.setTabela(stmt.getString(2));
		 	entidade.setSis(stmt.getString(3));
		 	entidade.setDescr(stmt.getString(4));
		 	// getObject is checked before getByte, so a null TAMINFO returned by the procedure
		 	// stays null on the entity.
		 	entidade.setTaminfo(stmt.getObject(5) == null ? null : stmt.getByte(5));
		 	entidade.setTipo(stmt.getString(6));
		 	entidade.setNome_tabela(stmt.getString(7));
		 	entidade.setColuna_tabela(stmt.getString(8));
			
			return erro;
		} catch (SQLException e) {
			// Every SQLException becomes a TechneApplicationException carrying the same message,
			// whatever its error code.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * Takes the same eight inputs as executePrI, but only parameter 1 is registered as an output.
	 * The entity is never modified, and only the error string is returned.
	 */
	@Override
	protected String executePoI(Hd_tabela entidade) {
		if(!this.existeEP("a_APoI_HD_TABELA")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_HD_TABELA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getDescr());
			stmt.setBigDecimal(5, entidade.getTaminfo() != null ? new BigDecimal(entidade.getTaminfo().intValue()) : null);
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getNome_tabela());
			stmt.setString(8, entidade.getColuna_tabela());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * The signature takes the new entity first and the old second, the reverse of the validar*
	 * methods. Parameters 2 to 8 carry the old values as input only, and 9 to 15 carry the new
	 * values in and out. Only entidadeNova receives the procedure's values back.
	 */
	@Override
	protected String executePrU(Hd_tabela entidadeNova, Hd_tabela entidadeVelha) {
		if(!this.existeEP("a_APrU_HD_TABELA")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_HD_TABELA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTabela());
			stmt.setString(3, entidadeVelha.getSis());
			stmt.setString(4, entidadeVelha.getDescr());
			stmt.setBigDecimal(5, entidadeVelha.getTaminfo() != null ? new BigDecimal(entidadeVelha.getTaminfo().intValue()) : null);
			stmt.setString(6, entidadeVelha.getTipo());
			stmt.setString(7, entidadeVelha.getNome_tabela());
			stmt.setString(8, entidadeVelha.getColuna_tabela());
			stmt.setString(9, entidadeNova.getTabela());
			stmt.setString(10, entidadeNova.getSis());
			stmt.setString(11, entidadeNova.getDescr());
			stmt.setBigDecimal(12, entidadeNova.getTaminfo() != null ? new BigDecimal(entidadeNova.getTaminfo().intValue()) : null);
			stmt.setString(13, entidadeNova.getTipo());
			stmt.setString(14, entidadeNova.getNome_tabela());
			stmt.setString(15, entidadeNova.getColuna_tabela());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Outputs are registered only for parameter 1 and the new-value range 9 to 15, so the
			// old values at positions 2 to 8 are never read back.
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		 	entidadeNova.setTabela(stmt.getString(9));
		 	entidadeNova.setSis(stmt.getString(10));
		 	entidadeNova.setDescr(stmt.getString(11));
		 	// getObject is checked first so that a null TAMINFO from the procedure stays null
		 	// instead of becoming a zero byte.
		 	entidadeNova.setTaminfo(stmt.getObject(12) == null ? null : stmt.getByte(12));
		 	entidadeNova.setTipo(stmt.getString(13));
		 	entidadeNova.setNome_tabela(stmt.getString(14));
		 	entidadeNova.setColuna_tabela(stmt.getString(15));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * Same fifteen-parameter layout as executePrU, but only the error slot is registered and read,
	 * so neither entity is changed.
	 */
	@Override
	protected String executePoU(Hd_tabela entidadeNova, Hd_tabela entidadeVelha) {
		if(!this.existeEP("a_APoU_HD_TABELA")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_HD_TABELA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTabela());
			stmt.setString(3, entidadeVelha.getSis());
			stmt.setString(4, entidadeVelha.getDescr());
			stmt.setBigDecimal(5, entidadeVelha.getTaminfo() != null ? new BigDecimal(entidadeVelha.getTaminfo().intValue()) : null);
			stmt.setString(6, entidadeVelha.getTipo());
			stmt.setString(7, entidadeVelha.getNome_tabela());
			stmt.setString(8, entidadeVelha.getColuna_tabela());
			stmt.setString(9, entidadeNova.getTabela());
			stmt.setString(10, entidadeNova.getSis());
			stmt.setString(11, entidadeNova.getDescr());
			stmt.setBigDecimal(12, entidadeNova.getTaminfo() != null ? new BigDecimal(entidadeNova.getTaminfo().intValue()) : null);
			stmt.setString(13, entidadeNova.getTipo());
			stmt.setString(14, entidadeNova.getNome_tabela());
			stmt.setString(15, entidadeNova.getColuna_tabela());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * Same layout as executePrI, applied to the row being removed. The procedure's outputs are
	 * copied back onto the entity passed in.
	 */
	@Override
	protected String executePrD(Hd_tabela entidade) {
		if(!this.existeEP("a_APrD_HD_TABELA")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_HD_TABELA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getDescr());
			stmt.setBigDecimal(5, entidade.getTaminfo() != null ? new BigDecimal(entidade.getTaminfo().intValue()) : null);
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getNome_tabela());
			stmt.setString(8, entidade.getColuna_tabela());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		 	entidade.setTabela(stmt.getString(2));
		 	entidade.setSis(stmt.getString(3));
		 	entidade.setDescr(stmt.getString(4));
		 	entidade.setTaminfo(stmt.getObject(5) == null ? null : stmt.getByte(5));
		 	entidade.setTipo(stmt.getString(6));
		 	entidade.setNome_tabela(stmt.getString(7));
		 	entidade.setColuna_tabela(stmt.getString(8));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	/**
	 * Sends the removed row's eight fields and reads back only the error slot, leaving the entity
	 * unchanged.
	 */
	@Override
	protected String executePoD(Hd_tabela entidade) {
		if(!this.existeEP("a_APoD_HD_TABELA")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_HD_TABELA(?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTabela());
			stmt.setString(3, entidade.getSis());
			stmt.setString(4, entidade.getDescr());
			stmt.setBigDecimal(5, entidade.getTaminfo() != null ? new BigDecimal(entidade.getTaminfo().intValue()) : null);
			stmt.setString(6, entidade.getTipo());
			stmt.setString(7, entidade.getNome_tabela());
			stmt.setString(8, entidade.getColuna_tabela());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}

	
}
