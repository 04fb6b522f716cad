/*
 * Supplies the table-specific half of a generic DAO for the AY_RAZAO table, whose rows carry an
 * item id, a budget year, a unit code, an account, a booking date and credit, debit and value
 * amounts. ServicoDAO decides when the overridden hooks run. Before a write they check required
 * fields, then sizes against the column list, then primary-key existence, then three references
 * via SQL existence queries. Optional stored procedures run before and after each insert, update
 * and delete. The pre-procedures may rewrite the entity's fields, and every hook reports failures
 * as LyceumException text resolved by getErrorMessage.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_razao;

/**
 * Abstract, so a concrete subclass supplies anything ServicoDAO still needs. Every method here
 * reads only its arguments, the repository and the message catalogue, and keeps no state between
 * calls.
 */
public abstract class ServicoRazaoDAOBase extends ServicoDAO<Ay_razao> {
	
    /**
     * The same name is hard-coded into every stored-procedure name and message key below, so
     * renaming the table means changing all of them together.
     */
    public String getTabela() {
        return "AY_RAZAO";
    }

    /**
     * Builds a fresh list on every call with one DataMap per column, holding keys nomeColuna,
     * tipoColuna and tamanhoColuna. There are thirteen columns, and their order is the order in
     * which the stored-procedure calls bind entity fields. Each size also matches the limit
     * validarTamanhoCampos enforces for that column, for example 20 for NUM and 400 for
     * CONTEUDOCC.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List<DataMap> getDefinicaoColunas() {
    	// A raw List is built and returned as List<DataMap>, which is why the unchecked and
    	// rawtypes warnings are suppressed on the method.
    	List list = new ArrayList<DataMap>();
    	DataMap row;	
	    	// NUM is declared as an identity column, so its value comes from the database; this is
	    	// why validarCampos skips the NUM required check on insertion.
	    	row = new DataMap();
			row.put("nomeColuna", "NUM");
			row.put("tipoColuna", "numeric() identity");
			row.put("tamanhoColuna", 20);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "ITEMATO_ID");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 19);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "ORC_ANO");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 4);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "UG");
			row.put("tipoColuna", "varchar");
			row.put("tamanhoColuna", 6);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "NUMUG");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 1);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "CONTA");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 17);
		list.add(row);	
			row = new DataMap();
			// DATACONTAB is the only column validarTamanhoCampos never size-checks; only its null
			// check in validarNull applies.
			row.put("nomeColuna", "DATACONTAB");
			row.put("tipoColuna", "datetime");
			row.put("tamanhoColuna", 23);
		list.add(row);	
			row = new DataMap();
			// CREDITO, DEBITO and VALOR share size 16, the same digit count validarTamanhoCampos
			// allows after rounding each amount to two decimals.
			row.put("nomeColuna", "CREDITO");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 16);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "DEBITO");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 16);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "CD");
			row.put("tipoColuna", "varchar");
			row.put("tamanhoColuna", 1);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "VALOR");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 16);
		list.add(row);	
			row = new DataMap();
			row.put("nomeColuna", "TIPOCC");
			row.put("tipoColuna", "numeric");
			row.put("tamanhoColuna", 2);
		list.add(row);	
			row = new DataMap();
			// CONTEUDOCC is the only optional text column: validarNull does not require it and
			// only its 400-character limit is enforced.
			row.put("nomeColuna", "CONTEUDOCC");
			row.put("tipoColuna", "varchar");
			row.put("tamanhoColuna", 400);
		list.add(row);
    	return list;
    }
    
    /**
     * Maps each message key to catalogue text. When MensagemLyceum.get hands back the key itself,
     * meaning the catalogue has no entry, the Portuguese default written beside that key is used
     * instead. Keys matched by no branch fall through and are returned unchanged.
     */
    public String getErrorMessage(String chave) {
    	// Every branch has the same shape, so adding a key means copying one branch and supplying
    	// its default text; the catalogue is queried twice per hit.
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.num.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo num não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.num.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo num não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.itemato_id.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo itemato_id não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.itemato_id.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo itemato_id não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.orc_ano.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo orc_ano não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo orc_ano não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.ug.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo ug não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.ug.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo ug não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.numug.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo numug não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.numug.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo numug não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.conta.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo conta não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.conta.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo conta não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.datacontab.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo datacontab não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.credito.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo credito não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.credito.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo credito não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.precisao.campo.credito.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Precisão do campo credito não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.debito.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo debito não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.debito.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo debito não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.precisao.campo.debito.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Precisão do campo debito não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.cd.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo cd não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.cd.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo cd não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.valor.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo valor não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.precisao.campo.valor.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Precisão do campo valor não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.campo.tipocc.nao.informado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Campo tipocc não informado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.tipocc.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo tipocc não permitido." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.tamanho.campo.conteudocc.nao.permitido")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Tamanho do campo conteudocc não permitido." : MensagemLyceum.get(chave);
        }
    	// Both the removal and the alteration branch of validarPrimaryKey raise this same key when
    	// the row is missing.
    	if (chave.equals("lyceum.ay_razao.cadastro.razao.nao.cadastrado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Razao não cadastrado." : MensagemLyceum.get(chave);
        }
    	if (chave.equals("lyceum.ay_razao.cadastro.razao.ja.cadastrado")) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Razao já cadastrado." : MensagemLyceum.get(chave);
        }
        
        // The six keys from here on are not written out by any caller. The foreign-key methods
        // assemble them from operacao, so their middle segment must stay exactly insercao or
        // alteracao to be found.
        if (chave.equals("lyceum.ay_razao.cadastro.insercao.nao.permitida.nao.existe.cc.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Inserção não permitida: não existe Cc associado a Razao." : MensagemLyceum.get(chave);
        }
        if (chave.equals("lyceum.ay_razao.cadastro.alteracao.nao.permitida.nao.existe.cc.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Alteração não permitida: não existe Cc associado a Razao." : MensagemLyceum.get(chave);
        }
        if (chave.equals("lyceum.ay_razao.cadastro.insercao.nao.permitida.nao.existe.itemato.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Inserção não permitida: não existe Itemato associado a Razao." : MensagemLyceum.get(chave);
        }
        if (chave.equals("lyceum.ay_razao.cadastro.alteracao.nao.permitida.nao.existe.itemato.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Alteração não permitida: não existe Itemato associado a Razao." : MensagemLyceum.get(chave);
        }
        if (chave.equals("lyceum.ay_razao.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Inserção não permitida: não existe Planocontas associado a Razao." : MensagemLyceum.get(chave);
        }
        if (chave.equals("lyceum.ay_razao.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.razao" )) {
            return (chave.equals(MensagemLyceum.get(chave))) ? "Alteração não permitida: não existe Planocontas associado a Razao." : MensagemLyceum.get(chave);
        }
        // An unknown key is returned unchanged, so a misspelled key surfaces as the raw key text
        // in the exception rather than failing.
        return chave;
    }
    
    /**
     * Checks required fields in column order and throws LyceumException for the first one
     * Validacoes.ehNullOuVazio flags, so only one missing field is reported per call.
     * validaIdentity only gates the NUM check, because on insertion the identity value does not
     * yet exist.
     */
    protected void validarNull(Ay_razao entidade, boolean validaIdentity) {
    	
    	// With validaIdentity false the NUM test short-circuits to false, so an empty NUM passes
    	// on insertion.
    	if ((Validacoes.ehNullOuVazio(entidade.getNum())) && (validaIdentity) ) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.num.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getItemato_id())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.itemato_id.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.orc_ano.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getUg())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.ug.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getNumug())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.numug.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getConta())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.conta.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getDatacontab())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.datacontab.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getCredito())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.credito.nao.informado"));
    	}
    		
    	if (Validacoes.ehNullOuVazio(entidade.getDebito())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.debito.nao.informado"));
    	}
    		
    	// VALOR and CONTEUDOCC have no check here, so they may be empty on any operation while
    	// every other column is required.
    	if (Validacoes.ehNullOuVazio(entidade.getCd())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.cd.nao.informado"));
    	}
    		    	
    	if (Validacoes.ehNullOuVazio(entidade.getTipocc())) {    		
    		throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.campo.tipocc.nao.informado"));
    	}
    		
	}  
       
    /**
     * Runs only size rules and ignores absent fields, since validarNull handles presence. Numeric
     * types are measured two ways: BigDecimal fields by precision, the others by the length of
     * their toString text.
     */
    protected void validarTamanhoCampos(Ay_razao entidade) {
	    //MAXLENGTH
	    	if (entidade.getNum()!=null){
	    		// precision counts every digit of the unscaled value, so 123.45 counts as 5; NUM
	    		// is rejected above 20 digits and ITEMATO_ID above 19.
	    		if ((!Validacoes.ehNullOuVazio(entidade.getNum())) && (entidade.getNum().precision() > 20)) {
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.num.nao.permitido"));
	    		}
	    	}

	    	if (entidade.getItemato_id()!=null){	
	    		if ((!Validacoes.ehNullOuVazio(entidade.getItemato_id())) && (entidade.getItemato_id().precision() > 19)) {
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.itemato_id.nao.permitido"));
	    		}
	    	}
	    	
	    	if (entidade.getOrc_ano() != null) {    		
	    		// Length of the decimal text, sign included: 2024 is "2024" and passes, 12345
	    		// fails, and -100 is "-100", 4 characters, so it passes.
	    		if (entidade.getOrc_ano().toString().length() > 4) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.orc_ano.nao.permitido"));
	    		}
	    	}
	    	
	    	if (entidade.getUg() != null) {    		
	    		if (entidade.getUg().length() > 6) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.ug.nao.permitido"));
	    		}
	    	}
	    	
	    	if (entidade.getNumug() != null) {    		
	    		// One character, so only 0 to 9 pass; -1 becomes "-1" and is rejected.
	    		if (entidade.getNumug().toString().length() > 1) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.numug.nao.permitido"));
	    		}
	    	}
	    	
	    	if (entidade.getConta() != null) {    		
	    		// Up to 17 characters of toString text, a minus sign counting as one of them.
	    		if (entidade.getConta().toString().length() > 17) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.conta.nao.permitido"));
	    		}
	    	}
		
	    	if (entidade.getCredito()!=null){
	    		if (!Validacoes.ehNullOuVazio(entidade.getCredito())) {    		
	    			// Rounds to two decimals half-up, then drops trailing zeros before counting
	    			// digits. For example 12345.678 becomes 12345.68 with precision 7, and 100.00
	    			// becomes 1E+2 with precision 1, so zeros after the point never count toward
	    			// the 16-digit limit.
	    			BigDecimal credito = entidade.getCredito().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
	    			if ((credito != null) && (credito.precision() > 16)) {
	    				throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.credito.nao.permitido"));
	    			}
	    		} 
	    	}
	    	
	    	if (entidade.getDebito()!=null){
	    		if (!Validacoes.ehNullOuVazio(entidade.getDebito())) {    		
	    			// Same rounding and 16-digit limit as CREDITO; the entity's own DEBITO value
	    			// is never changed, only a local copy is measured.
	    			BigDecimal debito = entidade.getDebito().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
	    			if ((debito != null) && (debito.precision() > 16)) {
	    				throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.debito.nao.permitido"));
	    			}
	    		} 
	    	}

	    	// At most one character; an empty string passes this size check and is stopped by
	    	// validarNull instead.
	    	if (entidade.getCd() != null) {    		
	    		if (entidade.getCd().length() > 1) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.cd.nao.permitido"));
	    		}
	    	}

	    	if (entidade.getValor()!=null){
	    		if (!Validacoes.ehNullOuVazio(entidade.getValor())) {    		
	    			// VALOR is optional, yet when present it obeys the same two-decimal rounding
	    			// and 16-digit precision rule as the other amounts.
	    			BigDecimal valor = entidade.getValor().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
	    			if ((valor != null) && (valor.precision() > 16)) {
	    				throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.valor.nao.permitido"));
	    			}
	    		} 
	    	}

	    	if (entidade.getTipocc() != null) {    		
	    		// Two characters of text: 99 passes, while 100 and -10 are rejected.
	    		if (entidade.getTipocc().toString().length() > 2) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.tipocc.nao.permitido"));
	    		}
	    	}

	    	if (entidade.getConteudocc() != null) {    		
	    		// String.length counts UTF-16 code units, so a character outside the Basic
	    		// Multilingual Plane uses two of the 400.
	    		if (entidade.getConteudocc().length() > 400) {	    		
	    			throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.tamanho.campo.conteudocc.nao.permitido"));
	    		}
	    	}
		
	}
        
    /**
     * Chooses which entity to check by operation. Insertion checks the new entity without NUM,
     * removal checks the old one with NUM, and alteration checks the new entity before the old,
     * both with NUM. Any other operation value passes with no checks.
     */
    @Override
    protected void validarCampos(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
    	
    	// INSERCAO, REMOCAO and ALTERACAO are static constants reached through the instance, and
    	// == compares them by identity.
    	if (operacao == operacao.INSERCAO) {			
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == operacao.REMOCAO) {	
			// Removal validates the stored entity, because entidadeNova carries nothing to write.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == operacao.ALTERACAO) {		
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked too, so a stored row that no longer meets these rules
			// blocks its own alteration even when the new values are fine.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
    	
	}
	
    /**
     * Checks that the targeted row exists, asking the repository by primary key. Insertion is not
     * checked here, so a duplicate key is left for the database to reject.
     */
    @Override
    protected void validarPrimaryKey(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
    	
    	if (operacao == operacao.REMOCAO) {
   		
			// On removal a null key counts as not found, and the || stops before existePK is
			// called with null.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_razao.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.razao.nao.cadastrado"));
			}
		}
		else if (operacao == operacao.ALTERACAO) {
			
			// On alteration only a non-null new key is looked up; a null key passes this check.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ay_razao.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_razao.cadastro.razao.nao.cadastrado"));
			}
		}
    	
	}
	           
	/**
	 * Confirms that a non-null TIPOCC on the new entity exists in AY_CC. Removal, and any
	 * operation other than insertion or alteration, skips the check.
	 */
	protected void validarForeignKeyRazaoCcFk(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null TIPOCC skips the lookup, and so does an alteration that keeps the old value.
			// When the old value is null and the new one is not, equals is false and the lookup
			// runs.
			if (entidadeNova.getTipocc() == null) {
			   return; 
			}
			else if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getTipocc().equals(entidadeVelha.getTipocc())) {		   
			   return; 
			}
			
			// Only the existence of a row matters, so the query selects a constant. The value is
			// bound by name through the params map, not concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM AY_CC WHERE  AY_CC.TIPOCC = :tipocc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipocc", entidadeNova.getTipocc());

			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key's middle segment is operacao's toString lower-cased, giving for example
				// lyceum.ay_razao.cadastro.insercao.nao.permitida.nao.existe.cc.associado.a.razao;
				// if toString yields anything else, getErrorMessage returns the raw key.
				throw new LyceumException(this.getErrorMessage( "lyceum.ay_razao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cc.associado.a.razao"));
			}
		}		
	}
	         
	/**
	 * Same pattern as the TIPOCC check, applied to ITEMATO_ID against AY_ITEMATO.
	 */
	protected void validarForeignKeyRazaoItematoFk(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Skipped when ITEMATO_ID is null, or on alteration when it equals the stored value.
			if (entidadeNova.getItemato_id() == null) {
			   return; 
			}
			else if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getItemato_id().equals(entidadeVelha.getItemato_id())) {		   
			   return; 
			}
			
			String query = " SELECT DISTINCT 1 FROM AY_ITEMATO WHERE  AY_ITEMATO.ITEMATO_ID = :itemato_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemato_id", entidadeNova.getItemato_id());

			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage( "lyceum.ay_razao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.itemato.associado.a.razao"));
			}
		}		
	}
	         
	/**
	 * Checks the composite reference (ORC_ANO, CONTA) against AY_PLANOCONTAS, so both parts must
	 * match one and the same row.
	 */
	protected void validarForeignKeyRazaoPlanocontasFk(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null in either part skips the check. On alteration it is skipped only when both
			// parts are unchanged; changing just CONTA still triggers the lookup with both values.
			if (entidadeNova.getOrc_ano() == null 
					|| entidadeNova.getConta() == null) {
			   return; 
			}
			else if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) 
					&& entidadeNova.getConta().equals(entidadeVelha.getConta())) {		   
			   return; 
			}
			
			// Both parameters are bound by name from the new entity; a year and an account that
			// each exist, but never on the same row, still fail.
			String query = " SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE  AY_PLANOCONTAS.ORC_ANO = :orc_ano  AND  AY_PLANOCONTAS.CONTA = :conta ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());
			params.put("conta", entidadeNova.getConta());

			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage( "lyceum.ay_razao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planocontas.associado.a.razao"));
			}
		}		
	}
	    
    /**
     * Runs the three reference checks in a fixed order: TIPOCC, then ITEMATO_ID, then the
     * (ORC_ANO, CONTA) pair. The first missing reference throws, so later ones are not reported.
     */
    @Override
    protected void validarForeignKey(Ay_razao entidadeVelha, Ay_razao entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyRazaoCcFk(entidadeVelha, entidadeNova, operacao);		validarForeignKeyRazaoItematoFk(entidadeVelha, entidadeNova, operacao);		validarForeignKeyRazaoPlanocontasFk(entidadeVelha, entidadeNova, operacao);			
    }	     
		
	/*  Purpose: Insert Trigger logic
	*
	*  Description: Executa a procedure a_APrI_AY_RAZAO, se existir, copia para a entidade os valores devolvidos e retorna o erro informado
	*
	*/
	@Override
	protected String executePrI(Ay_razao entidade) {
	  // Returns null when the procedure does not exist, which callers can tell apart from the text
	  // the procedure sets in position 1, and the call is skipped.
	  if (!this.existeEP("a_APrI_AY_RAZAO")) return null;
	  // The connection comes from the repository and is not closed here; try-with-resources closes
	  // only the CallableStatement.
	  Connection conn = this.getRepositorio().getConnection();	
	  String erro = "";
	  try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_RAZAO" + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
		// Fourteen placeholders. Position 1 is the error text and 2 to 14 are the thirteen columns
		// in getDefinicaoColunas order.
		// Position 1 is sent as null and registered as OUT below, so the procedure can write its
		// error text there.
		stmt.setString(1, null ); 
		stmt.setBigDecimal(2, entidade.getNum());
		stmt.setBigDecimal(3, entidade.getItemato_id());
		// ORC_ANO, NUMUG, CONTA and TIPOCC are bound as BigDecimal built from their short, byte or
		// long value, matching the NUMERIC OUT types registered for these positions.
		stmt.setBigDecimal(4, entidade.getOrc_ano()!=null ?  new BigDecimal(entidade.getOrc_ano().shortValue()) : null );
		stmt.setString(5, entidade.getUg());
		stmt.setBigDecimal(6, entidade.getNumug()!=null ?  new BigDecimal(entidade.getNumug().byteValue()) : null );
		stmt.setBigDecimal(7, entidade.getConta()!=null ?  new BigDecimal(entidade.getConta().longValue()) : null );
		// The date is passed on as a Timestamp built from its epoch milliseconds, so any
		// time-of-day part is kept.
		stmt.setTimestamp(8, entidade.getDatacontab()!=null ?  new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
		stmt.setBigDecimal(9, entidade.getCredito());
		stmt.setBigDecimal(10, entidade.getDebito());
		stmt.setString(11, entidade.getCd());
		stmt.setBigDecimal(12, entidade.getValor());
		stmt.setBigDecimal(13, entidade.getTipocc()!=null ?  new BigDecimal(entidade.getTipocc().byteValue()) : null );
		stmt.setString(14, entidade.getConteudocc());

		//OUT
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
		stmt.registerOutParameter(2,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(3,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(4,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(5,java.sql.Types.VARCHAR); 
		stmt.registerOutParameter(6,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(7,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP); 
		stmt.registerOutParameter(9,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(10,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(11,java.sql.Types.VARCHAR); 
		stmt.registerOutParameter(12,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(13,java.sql.Types.NUMERIC); 
		stmt.registerOutParameter(14,java.sql.Types.VARCHAR); 
		
		// Values are read back only after execute returns, and every column is copied over the
		// entity, so the procedure can change any field before the insert.
		stmt.execute();
		erro = stmt.getString(1);
	    entidade.setNum(stmt.getBigDecimal(2));
	    entidade.setItemato_id(stmt.getBigDecimal(3));
	    // getShort, getByte and getLong return 0 for SQL NULL, so a null the procedure leaves in
	    // these positions is stored on the entity as 0, not null.
	    entidade.setOrc_ano(stmt.getShort(4));
	    entidade.setUg(stmt.getString(5));
	    entidade.setNumug(stmt.getByte(6));
	    entidade.setConta(stmt.getLong(7));
	    entidade.setDatacontab(stmt.getTimestamp(8));
		entidade.setCredito(stmt.getBigDecimal(9));
	    entidade.setDebito(stmt.getBigDecimal(10));
	    entidade.setCd(stmt.getString(11));
	    entidade.setValor(stmt.getBigDecimal(12));
	    entidade.setTipocc(stmt.getByte(13));
	    entidade.setConteudocc(stmt.getString(14));
       return erro;
	   	}catch(java.sql.SQLException e){
		// Whatever the vendor error code, the SQLException is rethrown as
		// TechneApplicationException carrying only its message.
		if(e.getErrorCode() > 50000){
 		    throw new TechneApplicationException(e.getMessage());
        }
		throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/*  Purpose: Insert Trigger logic
	*
	*  Description: Executa a procedure a_APoI_AY_RAZAO, se existir, e retorna o erro informado
	*
	*/
	@Override
	protected String executePoI(Ay_razao entidade) {
	  // Called with the same fourteen positions as the pre-insert procedure, but only position 1
	  // is read back, so the entity is left untouched.
	  if (!this.existeEP("a_APoI_AY_RAZAO")) return null;
	  Connection conn = this.getRepositorio().getConnection();	
	  String erro = "";
	  try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_RAZAO" + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
		stmt.setString(1, null ); 
		stmt.setBigDecimal(2, entidade.getNum());
		stmt.setBigDecimal(3, entidade.getItemato_id());
		stmt.setBigDecimal(4, entidade.getOrc_ano()!=null ?  new BigDecimal(entidade.getOrc_ano().shortValue()) : null );
		stmt.setString(5, entidade.getUg());
		stmt.setBigDecimal(6, entidade.getNumug()!=null ?  new BigDecimal(entidade.getNumug().byteValue()) : null );
		stmt.setBigDecimal(7, entidade.getConta()!=null ?  new BigDecimal(entidade.getConta().longValue()) : null );
		stmt.setTimestamp(8, entidade.getDatacontab()!=null ?  new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
		stmt.setBigDecimal(9, entidade.getCredito());
		stmt.setBigDecimal(10, entidade.getDebito());
		stmt.setString(11, entidade.getCd());
		stmt.setBigDecimal(12, entidade.getValor());
		stmt.setBigDecimal(13, entidade.getTipocc()!=null ?  new BigDecimal(entidade.getTipocc().byteValue()) : null );
		stmt.setString(14, entidade.getConteudocc());

		// Only the error slot is registered as OUT; positions 2 to 14 are input only.
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
		stmt.execute();
		erro = stmt.getString(1);
       return erro;
	   	}catch(java.sql.SQLException e){
		if(e.getErrorCode() > 50000){
 		    throw new TechneApplicationException(e.getMessage());
        }
		throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/*  Purpose: Update Trigger logic
	*
	*  Description: Executa a procedure a_APrU_AY_RAZAO, se existir, copia para a entidade nova os valores devolvidos e retorna o erro informado
	*
	*/
	@Override
	protected String executePrU(Ay_razao entidadeNova, Ay_razao entidadeVelha) {
	  // Calls a_APrU_AY_RAZAO with 27 positions: position 1 is the error text, positions 2 to 14
	  // the stored row and positions 15 to 27 the new row, each block in column order. Only the
	  // new block can be changed by the procedure.
	  if (!this.existeEP("a_APrU_AY_RAZAO")) return null;
	  Connection conn = this.getRepositorio().getConnection();		
	  String erro = "";
	  try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_RAZAO" +  "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		stmt.setString(1, null ); 
		// The old values are bound as input only, so the procedure can read them but cannot change
		// entidadeVelha.
		stmt.setBigDecimal(2, entidadeVelha.getNum()); 
		stmt.setBigDecimal(3, entidadeVelha.getItemato_id()); 
		stmt.setBigDecimal(4, entidadeVelha.getOrc_ano()!=null ?  new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null ); 
		stmt.setString(5, entidadeVelha.getUg()); 
		stmt.setBigDecimal(6, entidadeVelha.getNumug()!=null ?  new BigDecimal(entidadeVelha.getNumug().byteValue()) : null ); 
		stmt.setBigDecimal(7, entidadeVelha.getConta()!=null ?  new BigDecimal(entidadeVelha.getConta().longValue()) : null ); 
		stmt.setTimestamp(8, entidadeVelha.getDatacontab()!=null ?  new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null ); 
		stmt.setBigDecimal(9, entidadeVelha.getCredito()); 
		stmt.setBigDecimal(10, entidadeVelha.getDebito()); 
		stmt.setString(11, entidadeVelha.getCd()); 
		stmt.setBigDecimal(12, entidadeVelha.getValor()); 
		stmt.setBigDecimal(13, entidadeVelha.getTipocc()!=null ?  new BigDecimal(entidadeVelha.getTipocc().byteValue()) : null ); 
		stmt.setString(14, entidadeVelha.getConteudocc()); 

		// The new values repeat the column order offset by 13, so NUM is 15 and CONTEUDOCC is 27;
		// a new column must be added in both blocks.
		stmt.setBigDecimal(15, entidadeNova.getNum()); 
		stmt.setBigDecimal(16, entidadeNova.getItemato_id()); 
		stmt.setBigDecimal(17, entidadeNova.getOrc_ano()!=null ?  new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null ); 
		stmt.setString(18, entidadeNova.getUg()); 
		stmt.setBigDecimal(19, entidadeNova.getNumug()!=null ?  new BigDecimal(entidadeNova.getNumug().byteValue()) : null ); 
		stmt.setBigDecimal(20, entidadeNova.getConta()!=null ?  new BigDecimal(entidadeNova.getConta().longValue()) : null ); 
		stmt.setTimestamp(21, entidadeNova.getDatacontab()!=null ?  new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null ); 
		stmt.setBigDecimal(22, entidadeNova.getCredito()); 
		stmt.setBigDecimal(23, entidadeNova.getDebito()); 
		stmt.setString(24, entidadeNova.getCd()); 
		stmt.setBigDecimal(25, entidadeNova.getValor()); 
		stmt.setBigDecimal(26, entidadeNova.getTipocc()!=null ?  new BigDecimal(entidadeNova.getTipocc().byteValue()) : null ); 
		stmt.setString(27, entidadeNova.getConteudocc()); 

		// Only the error slot and positions 15 to 27 are registered as OUT, matching the new-value
		// block.
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
		stmt.registerOutParameter(15,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(16,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
		stmt.registerOutParameter(19,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(21,java.sql.Types.TIMESTAMP);
		stmt.registerOutParameter(22,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(23,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
		stmt.registerOutParameter(25,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(26,java.sql.Types.NUMERIC);
		stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
		
		stmt.execute();
		erro = stmt.getString(1);
		// Copies every new-block value back into entidadeNova, with the same 0-for-NULL behaviour
		// of getShort, getByte and getLong at 17, 19, 20 and 26.
		entidadeNova.setNum(stmt.getBigDecimal(15));
		entidadeNova.setItemato_id(stmt.getBigDecimal(16));
		entidadeNova.setOrc_ano(stmt.getShort(17));
		entidadeNova.setUg(stmt.getString(18));
		entidadeNova.setNumug(stmt.getByte(19));
		entidadeNova.setConta(stmt.getLong(20));
		entidadeNova.setDatacontab(stmt.getTimestamp(21));
		entidadeNova.setCredito(stmt.getBigDecimal(22));
		entidadeNova.setDebito(stmt.getBigDecimal(23));
		entidadeNova.setCd(stmt.getString(24));
		entidadeNova.setValor(stmt.getBigDecimal(25));
		entidadeNova.setTipocc(stmt.getByte(26));
		entidadeNova.setConteudocc(stmt.getString(27));
       return erro;
	   	}catch(java.sql.SQLException e){
		if(e.getErrorCode() > 50000){
 		    throw new TechneApplicationException(e.getMessage());
        }
		throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/*  Purpose: Update Trigger logic
	*
	*  Description: Executa a procedure a_APoU_AY_RAZAO, se existir, e retorna o erro informado
	*
	*/
	@Override
	protected String executePoU(Ay_razao entidadeNova, Ay_razao entidadeVelha) {
	  // Uses the same 27-position layout as the pre-update call, but reads back only the error
	  // text, so neither entity is changed.
	  if (!this.existeEP("a_APoU_AY_RAZAO")) return null;
	  Connection conn = this.getRepositorio().getConnection();		
	  String erro = "";
	  try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_RAZAO" +  "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		stmt.setString(1, null ); 
		stmt.setBigDecimal(2, entidadeVelha.getNum()); 
		stmt.setBigDecimal(3, entidadeVelha.getItemato_id()); 
		stmt.setBigDecimal(4, entidadeVelha.getOrc_ano()!=null ?  new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null ); 
		stmt.setString(5, entidadeVelha.getUg()); 
		stmt.setBigDecimal(6, entidadeVelha.getNumug()!=null ?  new BigDecimal(entidadeVelha.getNumug().byteValue()) : null ); 
		stmt.setBigDecimal(7, entidadeVelha.getConta()!=null ?  new BigDecimal(entidadeVelha.getConta().longValue()) : null ); 
		stmt.setTimestamp(8, entidadeVelha.getDatacontab()!=null ? new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null ); 
		stmt.setBigDecimal(9, entidadeVelha.getCredito()); 
		stmt.setBigDecimal(10, entidadeVelha.getDebito()); 
		stmt.setString(11, entidadeVelha.getCd()); 
		stmt.setBigDecimal(12, entidadeVelha.getValor()); 
		stmt.setBigDecimal(13, entidadeVelha.getTipocc()!=null ?  new BigDecimal(entidadeVelha.getTipocc().byteValue()) : null ); 
		stmt.setString(14, entidadeVelha.getConteudocc()); 

		stmt.setBigDecimal(15, entidadeNova.getNum()); 
		stmt.setBigDecimal(16, entidadeNova.getItemato_id()); 
		stmt.setBigDecimal(17, entidadeNova.getOrc_ano()!=null ?  new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null ); 
		stmt.setString(18, entidadeNova.getUg()); 
		stmt.setBigDecimal(19, entidadeNova.getNumug()!=null ?  new BigDecimal(entidadeNova.getNumug().byteValue()) : null ); 
		stmt.setBigDecimal(20, entidadeNova.getConta()!=null ?  new BigDecimal(entidadeNova.getConta().longValue()) : null ); 
		stmt.setTimestamp(21, entidadeNova.getDatacontab()!=null ? new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null ); 
		stmt.setBigDecimal(22, entidadeNova.getCredito()); 
		stmt.setBigDecimal(23, entidadeNova.getDebito()); 
		stmt.setString(24, entidadeNova.getCd()); 
		stmt.setBigDecimal(25, entidadeNova.getValor()); 
		stmt.setBigDecimal(26, entidadeNova.getTipocc()!=null ?  new BigDecimal(entidadeNova.getTipocc().byteValue()) : null ); 
		stmt.setString(27, entidadeNova.getConteudocc()); 

		// Positions 2 to 27 stay input only here.
		stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
		stmt.execute();
		erro = stmt.getString(1);
       return erro;
	   	}catch(java.sql.SQLException e){
		if(e.getErrorCode() > 50000){
 		    throw new TechneApplicationException(e.getMessage());
        }
		throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/*  Purpose: Delete Trigger logic
	*
	*  Description: Executa a procedure a_APrD_AY_RAZAO, se existir, copia para a entidade os valores devolvidos e retorna o erro informado
	*
	*/
	@Override
	protected String executePrD(Ay_razao entidade) {
	  // Binds the stored entity just as the pre-insert call does. All fourteen positions are
	  // registered as OUT, so the procedure may rewrite the entity that is about to be removed.
	  if (!this.existeEP("a_APrD_AY_RAZAO")) return null;
	  Connection conn = this.getRepositorio().getConnection();	
	  String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
			stmt.setString(1, null); 
			stmt.setBigDecimal(2, entidade.getNum());
			stmt.setBigDecimal(3, entidade.getItemato_id());
			stmt.setBigDecimal(4, entidade.getOrc_ano()!=null ?  new BigDecimal(entidade.getOrc_ano().shortValue()) : null );
			stmt.setString(5, entidade.getUg());
			stmt.setBigDecimal(6, entidade.getNumug()!=null ?  new BigDecimal(entidade.getNumug().byteValue()) : null );
			stmt.setBigDecimal(7, entidade.getConta()!=null ?  new BigDecimal(entidade.getConta().longValue()) : null );
			stmt.setTimestamp(8, entidade.getDatacontab()!=null ?  new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null );
			stmt.setBigDecimal(9, entidade.getCredito());
			stmt.setBigDecimal(10, entidade.getDebito());
			stmt.setString(11, entidade.getCd());
			stmt.setBigDecimal(12, entidade.getValor());
			stmt.setBigDecimal(13, entidade.getTipocc()!=null ?  new BigDecimal(entidade.getTipocc().byteValue()) : null );
			stmt.setString(14, entidade.getConteudocc());

			//OUT
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(2,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(6,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(7,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(8,java.sql.Types.TIMESTAMP); 
			stmt.registerOutParameter(9,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(10,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(12,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(13,java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR); 
			
			// After execute every column is copied back in order; 0 replaces SQL NULL in the
			// short, byte and long positions.
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setNum(stmt.getBigDecimal(2));
			entidade.setItemato_id(stmt.getBigDecimal(3));
			entidade.setOrc_ano(stmt.getShort(4));
			entidade.setUg(stmt.getString(5));
			entidade.setNumug(stmt.getByte(6));
			entidade.setConta(stmt.getLong(7));
			entidade.setDatacontab(stmt.getTimestamp(8));
			entidade.setCredito(stmt.getBigDecimal(9));
			entidade.setDebito(stmt.getBigDecimal(10));
			entidade.setCd(stmt.getString(11));
			entidade.setValor(stmt.getBigDecimal(12));
			entidade.setTipocc(stmt.getByte(13));
			entidade.setConteudocc(stmt.getString(14));
			 return erro;
			   	}catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
	 		    throw new TechneApplicationException(e.getMessage());
	        }
			throw new TechneApplicationException(e.getMessage());
			}
	}

	/**
	* Purpose: Delete Trigger logic
	*
	* Description: Executa a procedure a_APoD_AY_RAZAO, se existir, e retorna o erro informado
	*/
	@Override
	protected String executePoD(Ay_razao entidade) {
		  // Passes the removed entity's values in the fourteen-position layout and reads back only
		  // the error text; nothing on the entity changes.
		  if (!this.existeEP("a_APoD_AY_RAZAO")) return null;
		  Connection conn = this.getRepositorio().getConnection();	
		  String erro = "";
		  try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_RAZAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
			stmt.setString(1, null ); 
			stmt.setBigDecimal(2, entidade.getNum()); 
			stmt.setBigDecimal(3, entidade.getItemato_id()); 
			stmt.setBigDecimal(4, entidade.getOrc_ano()!=null ?  new BigDecimal(entidade.getOrc_ano().shortValue()) : null ); 
			stmt.setString(5, entidade.getUg()); 
			stmt.setBigDecimal(6, entidade.getNumug()!=null ?  new BigDecimal(entidade.getNumug().byteValue()) : null ); 
			stmt.setBigDecimal(7, entidade.getConta()!=null ?  new BigDecimal(entidade.getConta().longValue()) : null ); 
			stmt.setTimestamp(8, entidade.getDatacontab()!=null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null ); 
			stmt.setBigDecimal(9, entidade.getCredito()); 
			stmt.setBigDecimal(10, entidade.getDebito()); 
			stmt.setString(11, entidade.getCd()); 
			stmt.setBigDecimal(12, entidade.getValor()); 
			stmt.setBigDecimal(13, entidade.getTipocc()!=null ?  new BigDecimal(entidade.getTipocc().byteValue()) : null ); 
			stmt.setString(14, entidade.getConteudocc()); 

			// Only position 1 is registered as OUT, so the values in positions 2 to 14 reach the
			// procedure as input only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
			stmt.execute();
			erro = stmt.getString(1);
	       return erro;
		   	}catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
	 		    throw new TechneApplicationException(e.getMessage());
	        }
			throw new TechneApplicationException(e.getMessage());
			}
		}

	
}
