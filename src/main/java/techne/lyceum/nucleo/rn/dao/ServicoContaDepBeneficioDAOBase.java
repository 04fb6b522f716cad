/*
 * Describes the LY_CONTA_DEP_BENEFICIO table and serves its rows: it lists column metadata, turns
 * message keys into text, validates rows for insert, update and delete, and calls optional
 * database procedures around each of those operations. validarCampos, validarPrimaryKey and
 * validarForeignKey override ServicoDAO hooks, and each branches on the OperacaoDAO value it
 * receives. Every failed check throws LyceumException with text resolved through getErrorMessage.
 * Each execute method first asks existeEP whether its procedure exists and returns null if it does
 * not; otherwise it returns the text the procedure puts in its first parameter. The variants that
 * run before an operation (PrI, PrU, PrD) also copy the procedure's output values back into the
 * entity.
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
import techne.lyceum.nucleo.tabela.Ly_conta_dep_beneficio;

/**
 * Abstract base typed to Ly_conta_dep_beneficio; every rule below is fixed per column, so a schema
 * change has to be mirrored in the metadata, the validators and every procedure call.
 */
@SuppressWarnings("serial")
public abstract class ServicoContaDepBeneficioDAOBase extends ServicoDAO<Ly_conta_dep_beneficio> {
	
    /**
     * The procedure names in the execute methods embed this same table name, so renaming one
     * without the others breaks the existeEP lookups.
     */
    public String getTabela() {
        return "LY_CONTA_DEP_BENEFICIO";
    }
    
	/**
	 * Builds a new list on each call with six descriptors in table order, each holding nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes match the limits enforced in validarTamanhoCampos:
	 * 10, 3, 15, 15, 100 and 2000.
	 */
	public List<DataMap> getDefinicaoColunas() {
    	List<DataMap> listaColunas = new ArrayList<DataMap>();
    	
    	DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		// For numeric columns the size is a count of characters, which is how validarTamanhoCampos
		// measures pessoa and banco through toString().
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);

    	DataMap banco = new DataMap();
		banco.put("nomeColuna", "BANCO");
		banco.put("tipoColuna", "T_NUMERO_PEQUENO");
		banco.put("tamanhoColuna", 3);
		listaColunas.add(banco);

    	DataMap agencia = new DataMap();
		agencia.put("nomeColuna", "AGENCIA");
		agencia.put("tipoColuna", "T_ALFASMALL");
		agencia.put("tamanhoColuna", 15);
		listaColunas.add(agencia);

    	DataMap conta_banco = new DataMap();
		conta_banco.put("nomeColuna", "CONTA_BANCO");
		conta_banco.put("tipoColuna", "T_ALFASMALL");
		conta_banco.put("tamanhoColuna", 15);
		listaColunas.add(conta_banco);

    	DataMap titular = new DataMap();
		titular.put("nomeColuna", "TITULAR");
		titular.put("tipoColuna", "T_ALFALARGE");
		titular.put("tamanhoColuna", 100);
		listaColunas.add(titular);

    	DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna", 2000);
		listaColunas.add(obs);

		return listaColunas;
	}
    
    /**
     * Each known key is looked up in MensagemLyceum first. A lookup that returns the key itself
     * counts as having no registered text, and the built-in Portuguese message is used instead. A
     * key that is not listed comes back unchanged. A null chave fails on the first equals call.
     */
    public String getErrorMessage(String chave) {
    	if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.campo.pessoa.nao.informado")) {
			// The lookup runs twice when it succeeds, once for this comparison and once for the
			// return.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pessoa não informado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pessoa não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.campo.banco.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo banco não informado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.campo.agencia.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo agencia não informado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.campo.conta_banco.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo conta_banco não informado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_banco não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.campo.titular.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo titular não informado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.titular.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo titular não permitido.";
			}
		}
		// obs has a length message but no "not informed" message, because validarNull never
		// requires obs.
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.obs.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs não permitido.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.contadepbeneficio.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "ContaDepBeneficio não cadastrado.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.contadepbeneficio.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "ContaDepBeneficio já cadastrado.";
			}
		}
		// This key and the next are never written literally by callers;
		// validarForeignKeyFkLyCtaDepBenefLyPessoa builds them from the lowercased operation, so
		// they match only when operacao.toString() lowercases to "insercao" or "alteracao".
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.contadepbeneficio")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Pessoa associado a ContaDepBeneficio.";
			}
		}
		if(chave.equals("lyceum.ly_conta_dep_beneficio.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.contadepbeneficio")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Pessoa associado a ContaDepBeneficio.";
			}
		}
		// Unknown keys, including a dynamically built key that does not match, reach the user as
		// the raw key text.
		return chave;
    }
    
    /**
     * Checks the required fields in a fixed order (pessoa, banco, agencia, conta_banco, titular),
     * so only the first missing one is reported. obs is optional and is not checked.
     */
    protected void validarNull(Ly_conta_dep_beneficio entidade, boolean validaIdentity) {
    	if(Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.campo.pessoa.nao.informado"));
		}
    	if(Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.campo.banco.nao.informado"));
		}
    	if(Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.campo.agencia.nao.informado"));
		}
    	if(Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.campo.conta_banco.nao.informado"));
		}
    	if(Validacoes.ehNullOuVazio(entidade.getTitular())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.campo.titular.nao.informado"));
		}
	}
    
    /**
     * Null fields are skipped here, so this check alone never rejects a missing value. Numbers are
     * measured by their decimal string. For example, banco 999 is 3 characters and passes, but
     * 1000 is 4 and fails. A negative pessoa counts its minus sign, so -123456789 is 10 characters
     * and passes.
     */
    protected void validarTamanhoCampos(Ly_conta_dep_beneficio entidade) {
    	if(entidade.getPessoa()!= null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
    	if(entidade.getBanco()!= null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.banco.nao.permitido"));
		}
    	if(entidade.getAgencia()!= null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
    	if(entidade.getConta_banco()!= null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
    	if(entidade.getTitular()!= null && entidade.getTitular().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.titular.nao.permitido"));
		}
    	if(entidade.getObs()!= null && entidade.getObs().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.tamanho.campo.obs.nao.permitido"));
		}
	}
	
	/**
	 * An insert validates only the new row and a delete only the old one. An update validates
	 * both, new row first, so a problem in the new values is reported before any in the stored
	 * ones. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_conta_dep_beneficio entidadeVelha, Ly_conta_dep_beneficio entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Only a delete demands a non-null key that exists. An update fails when a non-null new key is
	 * absent from the repository, and an insert fails when a non-null new key is already present.
	 * A null key in an update or insert skips the repository lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_conta_dep_beneficio entidadeVelha, Ly_conta_dep_beneficio entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conta_dep_beneficio.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.contadepbeneficio.nao.cadastrado"));				
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_dep_beneficio.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.contadepbeneficio.nao.cadastrado"));				
			}
		} else if(operacao == OperacaoDAO.INSERCAO) {
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_dep_beneficio.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_dep_beneficio.cadastro.contadepbeneficio.ja.cadastrado"));
			}
		}
	}

	/**
	 * Runs only for insert and update. A null pessoa returns early because validarNull reports
	 * that case.
	 */
	protected void validarForeignKeyFkLyCtaDepBenefLyPessoa(Ly_conta_dep_beneficio entidadeVelha, Ly_conta_dep_beneficio entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPessoa() == null) {
				return;
			}
			// On an update that leaves pessoa unchanged, the LY_PESSOA lookup is skipped.
			// entidadeVelha must be non-null here, because its getter is called.
			if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))){
				return;
			}
			// The query only needs to learn whether any LY_PESSOA row has this key; the named
			// parameter :pessoa is bound from the map below.
			String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// For INSERCAO this yields
				// "lyceum.ly_conta_dep_beneficio.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.contadepbeneficio",
				// one of the two keys getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_dep_beneficio.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.contadepbeneficio").toString()));
			}
		}
	}

	/**
	 * The table has one foreign-key check, so this hook only delegates to it. Any new relationship
	 * would need its own method called from here.
	 */
	@Override
	protected void validarForeignKey(Ly_conta_dep_beneficio entidadeVelha, Ly_conta_dep_beneficio entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyCtaDepBenefLyPessoa(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Every one of the seven parameters is registered as both input and output. Parameter 1 goes
	 * in as null and comes back as the returned text. Parameters 2 to 7 carry the row and are
	 * copied back afterwards, so the procedure can rewrite the values that will then be inserted.
	 */
	@Override
	protected String executePrI(Ly_conta_dep_beneficio entidade) {
		if(!existeEP("a_APrI_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			// pessoa and banco are bound as BigDecimal via longValue and shortValue to match the
			// NUMERIC output registration; a null field is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(4, entidade.getAgencia());		
			stmt.setString(5, entidade.getConta_banco());		
			stmt.setString(6, entidade.getTitular());		
			stmt.setString(7, entidade.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.registerOutParameter(2,  Types.NUMERIC);					
			stmt.registerOutParameter(3,  Types.NUMERIC);					
			stmt.registerOutParameter(4,  Types.VARCHAR);					
			stmt.registerOutParameter(5,  Types.VARCHAR);					
			stmt.registerOutParameter(6,  Types.VARCHAR);					
			stmt.registerOutParameter(7,  Types.VARCHAR);					
			stmt.execute();												
			// If the procedure leaves parameter 1 as SQL NULL, getString returns null, and the
			// empty initial value is overwritten with it.
			erro = stmt.getString(1);	
			// JDBC getLong and getShort return 0 for SQL NULL, so a null value read back becomes 0
			// in the entity rather than null.
			entidade.setPessoa(stmt.getLong(2));		
			entidade.setBanco(stmt.getShort(3));		
			entidade.setAgencia(stmt.getString(4));		
			entidade.setConta_banco(stmt.getString(5));		
			entidade.setTitular(stmt.getString(6));		
			entidade.setObs(stmt.getString(7));		
		} catch (SQLException e) {
			// Both branches wrap only the driver's message, so callers get the same exception type
			// whatever the vendor error code.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Passes the same seven row values as executePrI, but registers only the text parameter as
	 * output, so the entity is never modified.
	 */
	@Override
	protected String executePoI(Ly_conta_dep_beneficio entidade) {
		if(!existeEP("a_APoI_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(4, entidade.getAgencia());		
			stmt.setString(5, entidade.getConta_banco());		
			stmt.setString(6, entidade.getTitular());		
			stmt.setString(7, entidade.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.execute();												
			erro = stmt.getString(1);	
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Takes entidadeNova first in the Java signature, but the call places the old values in
	 * positions 2 to 7 (input only) and the new values in 8 to 13. Only the new positions and
	 * position 1 are outputs, so the procedure can rewrite entidadeNova but not entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_conta_dep_beneficio entidadeNova, Ly_conta_dep_beneficio entidadeVelha) {
		if(!existeEP("a_APrU_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getAgencia());		
			stmt.setString(5, entidadeVelha.getConta_banco());		
			stmt.setString(6, entidadeVelha.getTitular());		
			stmt.setString(7, entidadeVelha.getObs());		
			stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(9, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(10, entidadeNova.getAgencia());		
			stmt.setString(11, entidadeNova.getConta_banco());		
			stmt.setString(12, entidadeNova.getTitular());		
			stmt.setString(13, entidadeNova.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.registerOutParameter(8,  Types.NUMERIC);					
			stmt.registerOutParameter(9,  Types.NUMERIC);					
			stmt.registerOutParameter(10,  Types.VARCHAR);					
			stmt.registerOutParameter(11,  Types.VARCHAR);					
			stmt.registerOutParameter(12,  Types.VARCHAR);					
			stmt.registerOutParameter(13,  Types.VARCHAR);					
			stmt.execute();												
			erro = stmt.getString(1);	
			// The same zero-for-NULL rule as in executePrI applies to pessoa and banco of the new
			// row.
			entidadeNova.setPessoa(stmt.getLong(8));		
			entidadeNova.setBanco(stmt.getShort(9));		
			entidadeNova.setAgencia(stmt.getString(10));		
			entidadeNova.setConta_banco(stmt.getString(11));		
			entidadeNova.setTitular(stmt.getString(12));		
			entidadeNova.setObs(stmt.getString(13));		
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Uses the same thirteen-parameter layout as executePrU, but reads back only the text in
	 * parameter 1; neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_conta_dep_beneficio entidadeNova, Ly_conta_dep_beneficio entidadeVelha) {
		if(!existeEP("a_APoU_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(4, entidadeVelha.getAgencia());		
			stmt.setString(5, entidadeVelha.getConta_banco());		
			stmt.setString(6, entidadeVelha.getTitular());		
			stmt.setString(7, entidadeVelha.getObs());		
			stmt.setBigDecimal(8, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
			stmt.setBigDecimal(9, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(10, entidadeNova.getAgencia());		
			stmt.setString(11, entidadeNova.getConta_banco());		
			stmt.setString(12, entidadeNova.getTitular());		
			stmt.setString(13, entidadeNova.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.execute();												
			erro = stmt.getString(1);	
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Mirrors executePrI for the row about to be deleted: all seven parameters are in-out, and the
	 * values the procedure returns overwrite the fields of entidade.
	 */
	@Override
	protected String executePrD(Ly_conta_dep_beneficio entidade) {
		if(!existeEP("a_APrD_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(4, entidade.getAgencia());		
			stmt.setString(5, entidade.getConta_banco());		
			stmt.setString(6, entidade.getTitular());		
			stmt.setString(7, entidade.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.registerOutParameter(2,  Types.NUMERIC);					
			stmt.registerOutParameter(3,  Types.NUMERIC);					
			stmt.registerOutParameter(4,  Types.VARCHAR);					
			stmt.registerOutParameter(5,  Types.VARCHAR);					
			stmt.registerOutParameter(6,  Types.VARCHAR);					
			stmt.registerOutParameter(7,  Types.VARCHAR);					
			stmt.execute();												
			erro = stmt.getString(1);	
			entidade.setPessoa(stmt.getLong(2));		
			entidade.setBanco(stmt.getShort(3));		
			entidade.setAgencia(stmt.getString(4));		
			entidade.setConta_banco(stmt.getString(5));		
			entidade.setTitular(stmt.getString(6));		
			entidade.setObs(stmt.getString(7));		
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Mirrors executePoI for a deleted row: the row values go in, and only the text in parameter 1
	 * is read back and returned.
	 */
	@Override
	protected String executePoD(Ly_conta_dep_beneficio entidade) {
		if(!existeEP("a_APoD_LY_CONTA_DEP_BENEFICIO")){
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTA_DEP_BENEFICIO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);									
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa().longValue()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(4, entidade.getAgencia());		
			stmt.setString(5, entidade.getConta_banco());		
			stmt.setString(6, entidade.getTitular());		
			stmt.setString(7, entidade.getObs());		
			stmt.registerOutParameter(1,  Types.VARCHAR);					
			stmt.execute();												
			erro = stmt.getString(1);	
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
