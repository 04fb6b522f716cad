/*
 * Validates and persists rows of LY_LOCALINSC_CONCURSO through the generic ServicoDAO machinery,
 * supplying the table-specific pieces as overrides. getDefinicaoColunas describes the fifteen
 * columns. The validation methods enforce required fields, the same size limits, whether the
 * primary key exists or is absent, and that the referenced LY_CONCURSO row exists; each failure is
 * raised as a LyceumException whose text comes from getErrorMessage. The six execute hooks each
 * call an optional stored procedure named after the table, and skip it when existeEP reports it
 * absent. PrI, PrU and PrD copy the procedure's output values back into an entity, while the Po
 * hooks read back only the error text in parameter 1.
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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_localinsc_concurso;

/**
 * Declares no fields, so every method works only on the entities passed in, plus the repository
 * and procedure lookup reached through the inherited getRepositorio() and existeEP. Being
 * abstract, it is used only through a subclass.
 */
public abstract class ServicoLocalinscConcursoDAOBase extends ServicoDAO<Ly_localinsc_concurso> {


	/**
	 * Returns the constant table name. Every stored procedure called by the execute hooks ends in
	 * this same name, so renaming the table means changing those procedure strings too.
	 */
	public String getTabela(){
		return "LY_LOCALINSC_CONCURSO";		
	}
	
	/**
	 * Builds a new list on every call, so a caller may modify the result without affecting later
	 * calls. Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna, in one fixed
	 * order: CONCURSO, LOCALINSC, BASE1, BASE2, LASTNUM, then FL_FIELD_01 to FL_FIELD_10, fifteen
	 * in all. That order is the same one used for parameters 2 to 16 of every stored procedure
	 * call below.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		// Size 20 is the same limit validarTamanhoCampos applies to getConcurso(); if the column
		// widens, both places must change together.
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		
		DataMap localinsc = new DataMap();
		localinsc.put("nomeColuna", "LOCALINSC");
		localinsc.put("tipoColuna", "varchar");
		// LOCALINSC allows 100 characters, mirrored by the check in validarTamanhoCampos.
		localinsc.put("tamanhoColuna", 100);
		listaColunas.add(localinsc);
		
		// BASE1 and BASE2 are both limited to 3 characters and, unlike CONCURSO and LOCALINSC, are
		// optional: validarNull does not check them.
		DataMap base1 = new DataMap();
		base1.put("nomeColuna", "BASE1");
		base1.put("tipoColuna", "varchar");
		base1.put("tamanhoColuna", 3);
		listaColunas.add(base1);
		
		DataMap base2 = new DataMap();
		base2.put("nomeColuna", "BASE2");
		base2.put("tipoColuna", "varchar");
		base2.put("tamanhoColuna", 3);
		listaColunas.add(base2);
		
		// LASTNUM is the only numeric column. Its size 10 is enforced as a count of characters in
		// the value's text rather than as a numeric range, and it reaches the procedures as a
		// BigDecimal.
		DataMap lastnum = new DataMap();
		lastnum.put("nomeColuna", "LASTNUM");
		lastnum.put("tipoColuna", "numeric");
		lastnum.put("tamanhoColuna", 10);
		listaColunas.add(lastnum);
		
		// The ten FL_FIELD columns share one descriptor shape of 2000 characters each, and
		// validarNull requires none of them.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		
		
		return listaColunas;
	}

	
    /**
     * Maps a message key to display text in two steps. It first tries MensagemLyceum.get(chave);
     * if that returns the key itself, meaning no text is configured, it uses a built-in Portuguese
     * default for that key. Keys not listed here come back unchanged, so a caller that builds a
     * mistyped key gets the raw key as its message rather than an error.
     */
    public String getErrorMessage(String chave) {
    	// chave.equals is called on the argument itself, so a null key throws
    	// NullPointerException; every caller in this class passes a literal or a string it has
    	// built.
    	if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.campo.concurso.nao.informado")) {
    		// Each branch looks the key up twice, once to compare and once to return. If the key
    		// resolves to configured text X, X is returned; if the lookup yields the key string
    		// again, the literal fallback on the next line wins.
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Campo concurso não informado.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.concurso.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo concurso não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.campo.localinsc.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Campo localinsc não informado.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.localinsc.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo localinsc não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.base1.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo base1 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.base2.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo base2 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.campo.lastnum.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Campo lastnum não informado.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.lastnum.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo lastnum não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
    		// The size keys for the ten FL_FIELD columns follow one pattern that differs only by
    		// the column suffix, and only validarTamanhoCampos raises them.
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_01 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_02 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_03 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_04 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_05 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_06 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_07 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_08 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_09 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Tamanho do campo fl_field_10 não permitido.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.localinscconcurso.nao.cadastrado")) {
    		// The next two keys are raised by validarPrimaryKey: nao.cadastrado when removing or
    		// altering a key that is missing, and ja.cadastrado when inserting a key that already
    		// exists.
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "LocalinscConcurso não cadastrado.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.localinscconcurso.ja.cadastrado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "LocalinscConcurso já cadastrado.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.localinscconcurso")) {
    		// This key and the next are not written out literally anywhere else.
    		// validarForeignKeyFkLocalinscLyConc builds them from the operation, so they match
    		// only if operacao.toString().toLowerCase() yields exactly insercao or alteracao.
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Inserção não permitida: não existe Concurso associado a LocalinscConcurso.";
    	} 
    	else if (chave.equals("lyceum.ly_localinsc_concurso.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.localinscconcurso")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
    		else return "Alteração não permitida: não existe Concurso associado a LocalinscConcurso.";
    	} 
        else return chave;
    }
    
    
	/**
	 * Rejects an entity whose required values are null or empty, as judged by
	 * Validacoes.ehNullOuVazio. It checks concurso, then localinsc, then lastnum, and throws on
	 * the first failure, so an entity missing all three reports only concurso. BASE1, BASE2 and
	 * the FL_FIELD values may be null.
	 */
	protected void validarNull(Ly_localinsc_concurso entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.campo.concurso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getLocalinsc())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.campo.localinsc.nao.informado"));
		}
		
		// The column descriptors carry no required flag, so this check, not getDefinicaoColunas,
		// is what makes lastnum mandatory.
		if (Validacoes.ehNullOuVazio(entidade.getLastnum())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.campo.lastnum.nao.informado"));
		}
	}

	/**
	 * Compares each value's String length with its column size from getDefinicaoColunas and throws
	 * on the first value that is too long. Null values are skipped, so optional fields may stay
	 * null. Length counts Java chars: a 20-character concurso passes and a 21-character one fails.
	 */
	protected void validarTamanhoCampos(Ly_localinsc_concurso entidade) {
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if (entidade.getLocalinsc() != null && entidade.getLocalinsc().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.localinsc.nao.permitido"));
		}
		if (entidade.getBase1() != null && entidade.getBase1().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.base1.nao.permitido"));
		}
		if (entidade.getBase2() != null && entidade.getBase2().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.base2.nao.permitido"));
		}
		// lastnum is measured through toString(), so the limit applies to characters of text.
		// 1234567890 has 10 characters and passes, 12345678901 has 11 and fails, and a minus sign
		// counts as a character whenever the text includes one.
		if (entidade.getLastnum() != null && entidade.getLastnum().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.lastnum.nao.permitido"));
		}
		// The ten FL_FIELD checks run in numeric order, so when several values are too long the
		// lowest-numbered one is reported.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	
	/**
	 * Chooses which entity to check by operation: the new one on insertion, the old one on
	 * removal, and both on alteration. Within each entity the null checks run before the size
	 * checks, so a missing concurso is reported even when other fields are too long. Any other
	 * operation value passes without checks.
	 */
	@Override 
	protected void validarCampos(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao){ 
		 if(operacao == OperacaoDAO.INSERCAO) {
			 validarNull(entidadeNova, false);
			 validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked first, so when both are invalid the error
			// describes the new one. The old entity is checked as well, so a stored row that
			// already breaks a limit also blocks its own update.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);   
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);   
		}	 
	}
	 
	/**
	 * Checks the key against the repository with existePK, with a different rule for each
	 * operation. The old entity is examined only for removal; the other two operations look at the
	 * new entity.
	 */
	@Override 
	protected void validarPrimaryKey(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a non-null key that exists. The null test comes first, so existePK
			// is never called with a null key.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_localinsc_concurso.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.localinscconcurso.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration requires the new entity's key to exist, but a null key skips the lookup
			// entirely and passes this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_localinsc_concurso.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.localinscconcurso.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when a non-null key is already present; a null key passes
			// without a lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_localinsc_concurso.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_localinsc_concurso.cadastro.localinscconcurso.ja.cadastrado"));
			}
		}
	}
	
	
	/**
	 * Checks that the concurso referenced by the new entity exists in LY_CONCURSO. Only insertion
	 * and alteration are checked, since removing this row cannot leave that reference dangling.
	 */
	protected void validarForeignKeyFkLocalinscLyConc(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
	    	// A null concurso passes here; requiring the value is left to validarNull.
	    	if (entidadeNova.getConcurso() == null) return;
			// na alteração, só valida quando o concurso mudou
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())) return;

			// SELECT DISTINCT 1 yields at most one row however many LY_CONCURSO rows match. The
			// concurso value is bound through the named :concurso parameter held in params rather
			// than written into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE " +
			                   " LY_CONCURSO.CONCURSO = :concurso ";

		    Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
		
		    // When no row is found, the message key is assembled from the operation. For insertion
		    // it becomes
		    // lyceum.ly_localinsc_concurso.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.localinscconcurso,
		    // provided the operation's text lowercases to insercao.
		    if (!getRepositorio().existeRegistroSql(query.toString(), params)){
		    	throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_localinsc_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.concurso.associado.a.localinscconcurso").toString()));
            }
		}
	}
	
	/**
	 * Single entry point for foreign-key checks. This table has one reference, to LY_CONCURSO, so
	 * the method only delegates to that check.
	 */
	@Override
	protected void validarForeignKey(Ly_localinsc_concurso entidadeVelha, Ly_localinsc_concurso entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLocalinscLyConc(entidadeVelha, entidadeNova, operacao);
	}
	 
	/**
	 * Calls a_APrI_LY_LOCALINSC_CONCURSO with the entity's fifteen values and lets the procedure
	 * rewrite them: every parameter is registered as output, and after execution each value read
	 * back replaces the entity's own. Returns the text the procedure leaves in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_localinsc_concurso entidade)  {
		// A null result from this line means the procedure was not found. A procedure that runs
		// but leaves parameter 1 as SQL NULL also yields null, through getString below.
		if (!existeEP("a_APrI_LY_LOCALINSC_CONCURSO")) return null;
		
	    // Only the statement is opened here and closed by try-with-resources; the connection comes
	    // from the repository and is left open.
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";
	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APrI_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


	        // Parameter 1 starts as null and carries the procedure's error text back out.
	        // Parameters 2 to 16 follow the column order of getDefinicaoColunas.
	        stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getLocalinsc());
			stmt.setString(4, entidade.getBase1());
			stmt.setString(5, entidade.getBase2());
			// lastnum is sent as a BigDecimal built from longValue(), so 42 goes out as BigDecimal
			// 42. A null lastnum is sent as SQL NULL instead of reaching longValue().
			stmt.setBigDecimal(6, entidade.getLastnum() != null ? new BigDecimal(entidade.getLastnum().longValue()) : null );
	        stmt.setString(7, entidade.getFl_field_01());
	        stmt.setString(8, entidade.getFl_field_02());
	        stmt.setString(9, entidade.getFl_field_03());
	        stmt.setString(10, entidade.getFl_field_04());
	        stmt.setString(11, entidade.getFl_field_05());
	        stmt.setString(12, entidade.getFl_field_06());
	        stmt.setString(13, entidade.getFl_field_07());
	        stmt.setString(14, entidade.getFl_field_08());
	        stmt.setString(15, entidade.getFl_field_09());
	        stmt.setString(16, entidade.getFl_field_10());
	        
		    // Registering parameters that have already been set makes them in-out, which is what
		    // lets the procedure change the values copied back below. Index 6 is NUMERIC to match
		    // the BigDecimal input.
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
		    stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
		    
		    
	        stmt.execute();
	        // The error text is read only after execute(), because JDBC output parameters are
	        // available only once the call has run.
	        erro = stmt.getString(1);
	        
			// Every field is overwritten with the procedure's output, including fields the
			// procedure did not touch. A procedure that clears an in-out parameter therefore
			// clears the entity's field too.
			entidade.setConcurso(stmt.getString(2));
			entidade.setLocalinsc(stmt.getString(3));
			entidade.setBase1(stmt.getString(4));
			entidade.setBase2(stmt.getString(5));
			// getLong returns 0 for SQL NULL, so a lastnum that comes back null is stored as 0,
			// not null.
			entidade.setLastnum(stmt.getLong(6));
	        entidade.setFl_field_01(stmt.getString(7));
	        entidade.setFl_field_02(stmt.getString(8));
	        entidade.setFl_field_03(stmt.getString(9));
	        entidade.setFl_field_04(stmt.getString(10));
	        entidade.setFl_field_05(stmt.getString(11));
	        entidade.setFl_field_06(stmt.getString(12));
	        entidade.setFl_field_07(stmt.getString(13));
	        entidade.setFl_field_08(stmt.getString(14));
	        entidade.setFl_field_09(stmt.getString(15));
	        entidade.setFl_field_10(stmt.getString(16));
	        
		    return erro;
	     } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	     }
	} 
 

	/**
	 * Calls a_APoI_LY_LOCALINSC_CONCURSO with the same sixteen-parameter layout as executePrI, but
	 * only parameter 1 is an output. The entity is not modified, and the method returns the
	 * procedure's error text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_localinsc_concurso entidade) {
		if (!existeEP("a_APoI_LY_LOCALINSC_CONCURSO")) return null;
		
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";

	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APoI_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

		    stmt.setString(1, null);
	        stmt.setString(2, entidade.getConcurso());
	        stmt.setString(3, entidade.getLocalinsc());
	        stmt.setString(4, entidade.getBase1());
	        stmt.setString(5, entidade.getBase2());
	        stmt.setBigDecimal(6, entidade.getLastnum() != null ? new BigDecimal(entidade.getLastnum().longValue()) : null );
	        stmt.setString(7, entidade.getFl_field_01());
	        stmt.setString(8, entidade.getFl_field_02());
	        stmt.setString(9, entidade.getFl_field_03());
	        stmt.setString(10, entidade.getFl_field_04());
	        stmt.setString(11, entidade.getFl_field_05());
	        stmt.setString(12, entidade.getFl_field_06());
	        stmt.setString(13, entidade.getFl_field_07());
	        stmt.setString(14, entidade.getFl_field_08());
	        stmt.setString(15, entidade.getFl_field_09());
	        stmt.setString(16, entidade.getFl_field_10());
		    // Registering only index 1 keeps parameters 2 to 16 input-only, which is why nothing
		    // is copied back into the entity.
		    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		   
		    stmt.execute();
	        erro = stmt.getString(1);
 	    } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	    }
	   // This line is reached only after getString(1) has succeeded, since every failure in the
	   // try block is rethrown, so the initial empty string is never returned.
	   return erro;
	} 


	/**
	 * Calls a_APrU_LY_LOCALINSC_CONCURSO with thirty-one parameters: 1 for the error text, 2 to 16
	 * for the old values and 17 to 31 for the new ones. The method receives the new entity first,
	 * but the procedure receives the old values first. Only the new values are in-out, so the
	 * procedure can rewrite entidadeNova but never entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_localinsc_concurso entidadeNova, Ly_localinsc_concurso entidadeVelha)  {
		if (!existeEP("a_APrU_LY_LOCALINSC_CONCURSO")) return null;
		
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";

	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APrU_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
 
	        stmt.setString(1, null);
	        stmt.setString(2, entidadeVelha.getConcurso());
	        stmt.setString(3, entidadeVelha.getLocalinsc());
	        stmt.setString(4, entidadeVelha.getBase1());
	        stmt.setString(5, entidadeVelha.getBase2());
			stmt.setBigDecimal(6, entidadeVelha.getLastnum() != null ? new BigDecimal(entidadeVelha.getLastnum().longValue()) : null );
	        stmt.setString(7, entidadeVelha.getFl_field_01());
	        stmt.setString(8, entidadeVelha.getFl_field_02());
	        stmt.setString(9, entidadeVelha.getFl_field_03());
	        stmt.setString(10, entidadeVelha.getFl_field_04());
	        stmt.setString(11, entidadeVelha.getFl_field_05());
	        stmt.setString(12, entidadeVelha.getFl_field_06());
	        stmt.setString(13, entidadeVelha.getFl_field_07());
	        stmt.setString(14, entidadeVelha.getFl_field_08());
	        stmt.setString(15, entidadeVelha.getFl_field_09());
	        stmt.setString(16, entidadeVelha.getFl_field_10());
			// Index 17 starts the new values, offset by 15 from the old ones: concurso is 2 for
			// the old entity and 17 for the new one, and lastnum is 6 and 21.
			stmt.setString(17, entidadeNova.getConcurso());
			stmt.setString(18, entidadeNova.getLocalinsc());
			stmt.setString(19, entidadeNova.getBase1());
			stmt.setString(20, entidadeNova.getBase2());
			stmt.setBigDecimal(21, entidadeNova.getLastnum() != null ? new BigDecimal(entidadeNova.getLastnum().longValue()) : null );
	        stmt.setString(22, entidadeNova.getFl_field_01());
	        stmt.setString(23, entidadeNova.getFl_field_02());
	        stmt.setString(24, entidadeNova.getFl_field_03());
	        stmt.setString(25, entidadeNova.getFl_field_04());
	        stmt.setString(26, entidadeNova.getFl_field_05());
	        stmt.setString(27, entidadeNova.getFl_field_06());
	        stmt.setString(28, entidadeNova.getFl_field_07());
	        stmt.setString(29, entidadeNova.getFl_field_08());
	        stmt.setString(30, entidadeNova.getFl_field_09());
	        stmt.setString(31, entidadeNova.getFl_field_10());
	        // Parameters 2 to 16 are not registered, so they stay input-only and the old values
	        // cannot come back changed.
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
	        stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
	        stmt.execute();
	        erro = stmt.getString(1);
	        
        	// Only entidadeNova is updated from the outputs, with every field overwritten as in
        	// executePrI.
        	entidadeNova.setConcurso(stmt.getString(17));
			entidadeNova.setLocalinsc(stmt.getString(18));
			entidadeNova.setBase1(stmt.getString(19));
			entidadeNova.setBase2(stmt.getString(20));
			// As in executePrI, a lastnum that comes back null becomes 0 through getLong.
			entidadeNova.setLastnum(stmt.getLong(21));
	        entidadeNova.setFl_field_01(stmt.getString(22));
	        entidadeNova.setFl_field_02(stmt.getString(23));
	        entidadeNova.setFl_field_03(stmt.getString(24));
	        entidadeNova.setFl_field_04(stmt.getString(25));
	        entidadeNova.setFl_field_05(stmt.getString(26));
	        entidadeNova.setFl_field_06(stmt.getString(27));
	        entidadeNova.setFl_field_07(stmt.getString(28));
	        entidadeNova.setFl_field_08(stmt.getString(29));
	        entidadeNova.setFl_field_09(stmt.getString(30));
	        entidadeNova.setFl_field_10(stmt.getString(31));
	     } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	     }
	   return erro;
	}  


	/**
	 * Calls a_APoU_LY_LOCALINSC_CONCURSO with the same old-then-new layout as executePrU, but only
	 * parameter 1 is an output, so neither entity is changed. Returns the procedure's error text,
	 * or null when the procedure is missing.
	 */
	@Override
	protected String executePoU(Ly_localinsc_concurso entidadeNova, Ly_localinsc_concurso entidadeVelha) {
		if (!existeEP("a_APoU_LY_LOCALINSC_CONCURSO")) return null;
		
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";

	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APoU_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
 
	        stmt.setString(1, null);	
	        stmt.setString(2, entidadeVelha.getConcurso());
	        stmt.setString(3, entidadeVelha.getLocalinsc());
	        stmt.setString(4, entidadeVelha.getBase1());
	        stmt.setString(5, entidadeVelha.getBase2());
			stmt.setBigDecimal(6, entidadeVelha.getLastnum() != null ? new BigDecimal(entidadeVelha.getLastnum().longValue()) : null );
	        stmt.setString(7, entidadeVelha.getFl_field_01());
	        stmt.setString(8, entidadeVelha.getFl_field_02());
	        stmt.setString(9, entidadeVelha.getFl_field_03());
	        stmt.setString(10, entidadeVelha.getFl_field_04());
	        stmt.setString(11, entidadeVelha.getFl_field_05());
	        stmt.setString(12, entidadeVelha.getFl_field_06());
	        stmt.setString(13, entidadeVelha.getFl_field_07());
	        stmt.setString(14, entidadeVelha.getFl_field_08());
	        stmt.setString(15, entidadeVelha.getFl_field_09());
	        stmt.setString(16, entidadeVelha.getFl_field_10());
	        stmt.setString(17, entidadeNova.getConcurso());
			stmt.setString(18, entidadeNova.getLocalinsc());
			stmt.setString(19, entidadeNova.getBase1());
			stmt.setString(20, entidadeNova.getBase2());
			stmt.setBigDecimal(21, entidadeNova.getLastnum() != null ? new BigDecimal(entidadeNova.getLastnum().longValue()) : null );
	        stmt.setString(22, entidadeNova.getFl_field_01());
	        stmt.setString(23, entidadeNova.getFl_field_02());
	        stmt.setString(24, entidadeNova.getFl_field_03());
	        stmt.setString(25, entidadeNova.getFl_field_04());
	        stmt.setString(26, entidadeNova.getFl_field_05());
	        stmt.setString(27, entidadeNova.getFl_field_06());
	        stmt.setString(28, entidadeNova.getFl_field_07());
	        stmt.setString(29, entidadeNova.getFl_field_08());
	        stmt.setString(30, entidadeNova.getFl_field_09());
	        stmt.setString(31, entidadeNova.getFl_field_10());
	    
	        // Only the error slot is registered; parameters 2 to 31 remain inputs.
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	        
 	        stmt.execute();
	        erro = stmt.getString(1);
	     } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	     }
	   return erro;
	}  



	/**
	 * Calls a_APrD_LY_LOCALINSC_CONCURSO with the entity's values as in-out parameters and copies
	 * the outputs back into the entity, the same pattern as executePrI. Returns the error text
	 * from parameter 1, or null if the procedure does not exist.
	 */
	@Override
	protected String executePrD(Ly_localinsc_concurso entidade) {
		if (!existeEP("a_APrD_LY_LOCALINSC_CONCURSO")) return null;
		
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";

	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APrD_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
	        stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getLocalinsc());
			stmt.setString(4, entidade.getBase1());
			stmt.setString(5, entidade.getBase2());
			stmt.setBigDecimal(6, entidade.getLastnum() != null ? new BigDecimal(entidade.getLastnum().longValue()) : null );
	        stmt.setString(7, entidade.getFl_field_01());
	        stmt.setString(8, entidade.getFl_field_02());
	        stmt.setString(9, entidade.getFl_field_03());
	        stmt.setString(10, entidade.getFl_field_04());
	        stmt.setString(11, entidade.getFl_field_05());
	        stmt.setString(12, entidade.getFl_field_06());
	        stmt.setString(13, entidade.getFl_field_07());
	        stmt.setString(14, entidade.getFl_field_08());
	        stmt.setString(15, entidade.getFl_field_09());
	        stmt.setString(16, entidade.getFl_field_10());
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
	        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	        stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
	        stmt.execute();
	        erro = stmt.getString(1);
	        
	        // The entity passed in is overwritten with whatever the procedure returns, so any code
	        // using it after this hook sees the procedure's values rather than the originals.
	        entidade.setConcurso(stmt.getString(2));
			entidade.setLocalinsc(stmt.getString(3));
			entidade.setBase1(stmt.getString(4));
			entidade.setBase2(stmt.getString(5));
			// getLong maps SQL NULL to 0 here as well.
			entidade.setLastnum(stmt.getLong(6));
            entidade.setFl_field_01(stmt.getString(7));
            entidade.setFl_field_02(stmt.getString(8));
            entidade.setFl_field_03(stmt.getString(9));
            entidade.setFl_field_04(stmt.getString(10));
            entidade.setFl_field_05(stmt.getString(11));
            entidade.setFl_field_06(stmt.getString(12));
            entidade.setFl_field_07(stmt.getString(13));
            entidade.setFl_field_08(stmt.getString(14));
            entidade.setFl_field_09(stmt.getString(15));
            entidade.setFl_field_10(stmt.getString(16));
	     } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	     }
	   return erro;
	} 


	/**
	 * Calls a_APoD_LY_LOCALINSC_CONCURSO with the entity's values as inputs only and returns the
	 * error text from parameter 1. The entity is left unchanged, and null is returned when the
	 * procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_localinsc_concurso entidade) {
		if (!existeEP("a_APoD_LY_LOCALINSC_CONCURSO")) return null;
		
	    Connection conn = getRepositorio().getConnection();
	    String erro = "";

	    try (CallableStatement stmt =
	          conn.prepareCall("{call a_APoD_LY_LOCALINSC_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
	        stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getLocalinsc());
			stmt.setString(4, entidade.getBase1());
			stmt.setString(5, entidade.getBase2());
			stmt.setBigDecimal(6, entidade.getLastnum() != null ? new BigDecimal(entidade.getLastnum().longValue()) : null );
	        stmt.setString(7, entidade.getFl_field_01());
	        stmt.setString(8, entidade.getFl_field_02());
	        stmt.setString(9, entidade.getFl_field_03());
	        stmt.setString(10, entidade.getFl_field_04());
	        stmt.setString(11, entidade.getFl_field_05());
	        stmt.setString(12, entidade.getFl_field_06());
	        stmt.setString(13, entidade.getFl_field_07());
	        stmt.setString(14, entidade.getFl_field_08());
	        stmt.setString(15, entidade.getFl_field_09());
	        stmt.setString(16, entidade.getFl_field_10());
	        // Only the error slot is an output, so nothing is read back into the entity.
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	        
 	        stmt.execute();
	        erro = stmt.getString(1);
	     } catch(SQLException e) { 
	        if (e.getErrorCode() > 50000) {
	           	throw new TechneApplicationException(e.getMessage());
	        }
	       	throw new TechneApplicationException(e.getMessage());
	     }
	   return erro;
	} 


}
