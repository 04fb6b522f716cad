/*
 * Defines validation and stored-procedure hooks for rows of the LY_SALA_ETAPA_CAND table, as an
 * abstract ServicoDAO specialised for Ly_sala_etapa_cand. A row is keyed by five code columns
 * (concurso, etapa, unidade, sala, candidato) and carries ten free-text columns FL_FIELD_01 to
 * FL_FIELD_10. The validation methods reject missing keys and oversized values, check primary-key
 * existence through the repository, and check that matching rows exist in LY_SALA_VEST,
 * LY_CONCURSO_ETAPA and LY_CANDIDATO. Every failure is raised as a LyceumException whose text
 * comes from getErrorMessage. The execute methods call optional database procedures before and
 * after insert, update and delete, and some of them copy procedure outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_sala_etapa_cand;

/**
 * Abstract, so it is used through a subclass; the type argument binds the inherited ServicoDAO
 * operations and the existePK checks below to Ly_sala_etapa_cand.
 */
public abstract class ServicoSalaEtapaCandDAOBase extends ServicoDAO<Ly_sala_etapa_cand> {

	/**
	 * The same table name also appears literally in the six procedure names and message keys
	 * below, so renaming the table means changing those strings too.
	 */
	public String getTabela() {
		return "LY_SALA_ETAPA_CAND";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes here (20 for the codes, 2000 for the FL_FIELD columns) are the
	 * same limits hard-coded in validarTamanhoCampos, so change both together. The order of
	 * entries matches parameter positions 2 to 16 in the procedure calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// The five T_CODIGO entries, CONCURSO to CANDIDATO, are the columns validarNull requires
		// and the ones the foreign-key checks read.
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
	
		DataMap etapa = new DataMap();
		etapa.put("nomeColuna", "ETAPA");
		etapa.put("tipoColuna", "T_CODIGO");
		etapa.put("tamanhoColuna", 20);
		listaColunas.add(etapa);
	
		DataMap unidade = new DataMap();
		unidade.put("nomeColuna", "UNIDADE");
		unidade.put("tipoColuna", "T_CODIGO");
		unidade.put("tamanhoColuna", 20);
		listaColunas.add(unidade);
	
		DataMap sala = new DataMap();
		sala.put("nomeColuna", "SALA");
		sala.put("tipoColuna", "T_CODIGO");
		sala.put("tamanhoColuna", 20);
		listaColunas.add(sala);
	
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);
	
		// FL_FIELD_01 to FL_FIELD_10 are never required by validarNull; only their length is
		// limited, to 2000.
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
		
		// Callers receive a new list each time, so changing it cannot affect later calls.
		return listaColunas;
	}


	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation. A result equal to the key counts as "no entry", and the built-in Portuguese
	 * default is used instead. Example: with no catalog entry for the concurso-not-informed key,
	 * get returns the key itself, the equality holds, and "Campo concurso não informado." comes
	 * back. Keys not listed fall through to the final else and are returned unchanged. A null
	 * chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
	if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.campo.concurso.nao.informado")) {
	    // When a translation exists, MensagemLyceum.get is called twice, once to compare and once
	    // to return.
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Campo concurso não informado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.concurso.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo concurso não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.campo.etapa.nao.informado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Campo etapa não informado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.etapa.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo etapa não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.campo.unidade.nao.informado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Campo unidade não informado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.unidade.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo unidade não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.campo.sala.nao.informado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Campo sala não informado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.sala.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo sala não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.campo.candidato.nao.informado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Campo candidato não informado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.candidato.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo candidato não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_01 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_02 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_03 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_04 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_05 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_06 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_07 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_08 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_09 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Tamanho do campo fl_field_10 não permitido.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.salaetapacand.nao.cadastrado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "SalaEtapaCand não cadastrado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.salaetapacand.ja.cadastrado")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "SalaEtapaCand já cadastrado.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.insercao.nao.permitida.nao.existe.salavest.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Inserção não permitida: não existe SalaVest associado a SalaEtapaCand.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.alteracao.nao.permitida.nao.existe.salavest.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Alteração não permitida: não existe SalaVest associado a SalaEtapaCand.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.insercao.nao.permitida.nao.existe.concursoetapa.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Inserção não permitida: não existe ConcursoEtapa associado a SalaEtapaCand.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.alteracao.nao.permitida.nao.existe.concursoetapa.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Alteração não permitida: não existe ConcursoEtapa associado a SalaEtapaCand.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Inserção não permitida: não existe Candidato associado a SalaEtapaCand.";
		}
	} else if(chave.equals("lyceum.ly_sala_etapa_cand.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.salaetapacand")) {
	    if(!chave.equals(MensagemLyceum.get(chave)) ) {
			return MensagemLyceum.get(chave);
	  	} else { 
	      return "Alteração não permitida: não existe Candidato associado a SalaEtapaCand.";
		}
	} else return chave;
}
	/**
	 * Checks the key columns in the fixed order concurso, etapa, unidade, sala, candidato. It
	 * throws for the first one that Validacoes.ehNullOuVazio flags, so a row missing several keys
	 * reports only the earliest. A null obj throws NullPointerException at the first getter.
	 */
	protected void validarNull(Ly_sala_etapa_cand obj, boolean validaIdentity) {

			if(Validacoes.ehNullOuVazio(obj.getConcurso())){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.campo.concurso.nao.informado"));
			}else if(Validacoes.ehNullOuVazio(obj.getEtapa())){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.campo.etapa.nao.informado"));
			}else if(Validacoes.ehNullOuVazio(obj.getUnidade())){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.campo.unidade.nao.informado"));
			}else if(Validacoes.ehNullOuVazio(obj.getSala())){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.campo.sala.nao.informado"));
			}else if(Validacoes.ehNullOuVazio(obj.getCandidato())){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.campo.candidato.nao.informado"));
			}
			
	}

	/**
	 * Null values pass because each test checks for null first; only length is limited here, and
	 * emptiness is left to validarNull. Length is String.length(), counted in UTF-16 chars, not
	 * bytes. Example: a 20-char sala passes and a 21-char sala throws the sala size message.
	 * Fields are checked in column order, and the first one over its limit decides the message.
	 */
	protected void validarTamanhoCampos(Ly_sala_etapa_cand obj) {
		
			if( obj.getConcurso() != null && obj.getConcurso().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.concurso.nao.permitido"));
			}
		
			if( obj.getEtapa() != null && obj.getEtapa().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.etapa.nao.permitido"));
			}
		
			if( obj.getUnidade() != null && obj.getUnidade().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.unidade.nao.permitido"));
			}
		
			if( obj.getSala() != null && obj.getSala().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.sala.nao.permitido"));
			}
		
			if( obj.getCandidato() != null && obj.getCandidato().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.candidato.nao.permitido"));
			}
		
			if( obj.getFl_field_01() != null && obj.getFl_field_01().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
			}
		
			if( obj.getFl_field_02() != null && obj.getFl_field_02().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
			}
		
			if( obj.getFl_field_03() != null && obj.getFl_field_03().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
			}
		
			if( obj.getFl_field_04() != null && obj.getFl_field_04().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
			}
		
			if( obj.getFl_field_05() != null && obj.getFl_field_05().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
			}
		
			if( obj.getFl_field_06() != null && obj.getFl_field_06().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
			}
		
			if( obj.getFl_field_07() != null && obj.getFl_field_07().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
			}
		
			if( obj.getFl_field_08() != null && obj.getFl_field_08().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
			}
		
			if( obj.getFl_field_09() != null && obj.getFl_field_09().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
			}
		
			if( obj.getFl_field_10() != null && obj.getFl_field_10().length() > 2000){
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
			}
		
	}

	/**
	 * Picks which entity to validate by operation: insertion checks only the new row, removal only
	 * the old row, and update checks the new row and then the old row. When both are bad on
	 * update, the new row's error is the one reported. Any other operation value validates
	 * nothing.
	 */
	@Override
    protected void validarCampos(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
            validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
		    validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
		    validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
    }

    /**
     * Uses getRepositorio().existePK with the entity class to test the key. Removal requires a
     * non-null old key that exists. Update checks the new key only when it is non-null, so a null
     * new key passes here. Insertion rejects an existing new key, and a null key skips the check.
     * The old key is not consulted on update or insertion.
     */
    @Override
	protected void validarPrimaryKey(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova , OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_sala_etapa_cand.class) ){
             throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.salaetapacand.nao.cadastrado"));
         }
		}else if(operacao == OperacaoDAO.ALTERACAO){
            if(entidadeNova.getPK() != null ){
                if(!getRepositorio().existePK(entidadeNova.getPK(), Ly_sala_etapa_cand.class)){
                  throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.salaetapacand.nao.cadastrado"));
                }
          }
		}else if(operacao == OperacaoDAO.INSERCAO){
           if(entidadeNova.getPK() != null){
               if(getRepositorio().existePK(entidadeNova.getPK(), Ly_sala_etapa_cand.class)){
                 throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro.salaetapacand.ja.cadastrado"));
               }
          }
		}
	}

	/**
	 * Requires a LY_SALA_VEST row with the same sala, concurso and unidade, on insertion or update
	 * only; removal skips the check. It returns without checking if any of the three is null. On
	 * update, entidadeVelha must be non-null, because its getters are called.
	 */
	protected void validarForeignKeyFkLySalaEtapacandLySal(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova, OperacaoDAO operacao){

		if(operacao == OperacaoDAO.INSERCAO ||operacao == OperacaoDAO.ALTERACAO){


			if(entidadeNova.getSala() == null ||entidadeNova.getConcurso() == null ||entidadeNova.getUnidade() == null ){return;}

			// on update, the check is skipped when the key columns did not change
			if((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getSala().equals(entidadeVelha.getSala())
				&& entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
				&& entidadeNova.getUnidade().equals(entidadeVelha.getUnidade())){
				return;
			}

			// SELECT DISTINCT 1 only tests whether a matching row exists. The :name placeholders
			// are bound from the params map by its keys, so map keys and placeholder names must
			// stay identical.
			String query = " SELECT DISTINCT 1 FROM LY_SALA_VEST"
					+" WHERE  LY_SALA_VEST.SALA = :sala "
					+" AND  LY_SALA_VEST.CONCURSO = :concurso "
					+" AND  LY_SALA_VEST.UNIDADE = :unidade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sala", entidadeNova.getSala());
			params.put("concurso", entidadeNova.getConcurso());
			params.put("unidade", entidadeNova.getUnidade());
			// The query is skipped entirely when the update left sala, concurso and unidade
			// unchanged (see the early return above), so an existing row keeps passing even if its
			// LY_SALA_VEST match has since disappeared.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// Builds the key from the operation: if OperacaoDAO.INSERCAO prints as INSERCAO,
				// the key reads
				// "lyceum.ly_sala_etapa_cand.cadastro.insercao.nao.permitida.nao.existe.salavest.associado.a.salaetapacand",
				// which matches a branch in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.salavest.associado.a.salaetapacand"));
			}
		}
}


	/**
	 * Requires a LY_CONCURSO_ETAPA row with the same concurso and etapa, on insertion or update
	 * only. A null concurso or etapa skips the check, and an update that keeps both values
	 * unchanged skips the query.
	 */
	protected void validarForeignKeyFkLySalaEtapcandLyConcu(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova, OperacaoDAO operacao){

		if(operacao == OperacaoDAO.INSERCAO ||operacao == OperacaoDAO.ALTERACAO){


			// Unlike validarTamanhoCampos, this null test does not treat empty strings as missing,
			// so an empty concurso still reaches the query.
			if(entidadeNova.getConcurso() == null ||entidadeNova.getEtapa() == null ){return;}

			if((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
				&& entidadeNova.getEtapa().equals(entidadeVelha.getEtapa())){
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_CONCURSO_ETAPA"
					+" WHERE  LY_CONCURSO_ETAPA.CONCURSO = :concurso "
					+" AND  LY_CONCURSO_ETAPA.ETAPA = :etapa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("etapa", entidadeNova.getEtapa());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// Same key-building rule as the LY_SALA_VEST check, ending in concursoetapa, so
				// the text depends on the operation name lower-casing to insercao or alteracao.
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.concursoetapa.associado.a.salaetapacand"));
			}
		}
}


	/**
	 * Requires a LY_CANDIDATO row with the same concurso and candidato, on insertion or update
	 * only. A null concurso or candidato skips the check, and an unchanged pair on update skips
	 * the query.
	 */
	protected void validarForeignKeyFkLySalaEtapLyCandi(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova, OperacaoDAO operacao){

		if(operacao == OperacaoDAO.INSERCAO ||operacao == OperacaoDAO.ALTERACAO){


			if(entidadeNova.getConcurso() == null ||entidadeNova.getCandidato() == null ){return;}

			if((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
				&& entidadeNova.getCandidato().equals(entidadeVelha.getCandidato())){
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO"
					+" WHERE  LY_CANDIDATO.CONCURSO = :concurso "
					+" AND  LY_CANDIDATO.CANDIDATO = :candidato ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("candidato", entidadeNova.getCandidato());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key ends in candidato; with the expected operation names it resolves through
				// getErrorMessage to the Inserção or Alteração candidate message.
				throw new LyceumException(getErrorMessage("lyceum.ly_sala_etapa_cand.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.candidato.associado.a.salaetapacand"));
			}
		}
}


	/**
	 * Runs the three reference checks in a fixed order: sala, then concurso-etapa, then candidato.
	 * The first failure throws, so later checks do not run and only one missing reference is
	 * reported per call.
	 */
	@Override
    protected void validarForeignKey(Ly_sala_etapa_cand entidadeVelha, Ly_sala_etapa_cand entidadeNova , OperacaoDAO operacao) {
		validarForeignKeyFkLySalaEtapacandLySal(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLySalaEtapcandLyConcu(entidadeVelha,entidadeNova, operacao);
		validarForeignKeyFkLySalaEtapLyCandi(entidadeVelha,entidadeNova, operacao);
	}

	

	/**
	 * Pre-insert hook. If existeEP reports that the procedure is absent, it returns null without
	 * touching the database. Otherwise it calls the procedure with 16 parameters. Slots 2 to 16
	 * are INOUT, so the procedure can rewrite the row before it is stored, and every one of them
	 * is copied back into entidade. A procedure that returns null in an output therefore nulls
	 * that field. Returns the text from slot 1.
	 */
	@Override
    protected String executePrI(Ly_sala_etapa_cand entidade) {
        // The name passed to existeEP must match the one in prepareCall, or the hook is skipped or
        // called when it should not be.
        if (!existeEP("a_APrI_LY_SALA_ETAPA_CAND")) return null;
        // The connection comes from the repository and stays open. Only the CallableStatement is
        // closed, by try-with-resources.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Positions 2-16 follow the column order of getDefinicaoColunas. Adding or reordering
            // a column means changing the placeholder count and every index below to match the
            // procedure's signature.
            // Slot 1 is bound to null but also registered as VARCHAR output. The procedure reports
            // its error text through it.
            stmt.setString(1, null);
    stmt.setString(2, entidade.getConcurso());
    stmt.setString(3, entidade.getEtapa());
    stmt.setString(4, entidade.getUnidade());
    stmt.setString(5, entidade.getSala());
    stmt.setString(6, entidade.getCandidato());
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
            // Registering the same positions that were set as inputs makes them INOUT. Positions
            // that are set but not registered would be input-only and could not be read back.
            stmt.registerOutParameter(1, Types.VARCHAR);
    stmt.registerOutParameter(2, Types.VARCHAR);
    stmt.registerOutParameter(3, Types.VARCHAR);
    stmt.registerOutParameter(4, Types.VARCHAR);
    stmt.registerOutParameter(5, Types.VARCHAR);
    stmt.registerOutParameter(6, Types.VARCHAR);
    stmt.registerOutParameter(7, Types.VARCHAR);
    stmt.registerOutParameter(8, Types.VARCHAR);
    stmt.registerOutParameter(9, Types.VARCHAR);
    stmt.registerOutParameter(10, Types.VARCHAR);
    stmt.registerOutParameter(11, Types.VARCHAR);
    stmt.registerOutParameter(12, Types.VARCHAR);
    stmt.registerOutParameter(13, Types.VARCHAR);
    stmt.registerOutParameter(14, Types.VARCHAR);
    stmt.registerOutParameter(15, Types.VARCHAR);
    stmt.registerOutParameter(16, Types.VARCHAR);
    stmt.execute();
    // Read the error text from slot 1 before the setters. The setters overwrite the entity with
    // whatever the procedure left in slots 2 to 16, including unchanged values.
    erro = stmt.getString(1);
    entidade.setConcurso(stmt.getString(2));
    entidade.setEtapa(stmt.getString(3));
    entidade.setUnidade(stmt.getString(4));
    entidade.setSala(stmt.getString(5));
    entidade.setCandidato(stmt.getString(6));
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
        } catch (SQLException e) {
            // Whatever the vendor error code, the SQLException's message is rethrown inside
            // TechneApplicationException. The SQLException itself is not attached as the cause.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}
	

	/**
	 * Post-insert hook with the same 16 inputs as executePrI. Only slot 1 is an output, so the
	 * procedure can report an error text but cannot change entidade. Returns null when the
	 * procedure is absent.
	 */
	@Override
    protected String executePoI(Ly_sala_etapa_cand entidade) {
        if (!existeEP("a_APoI_LY_SALA_ETAPA_CAND")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
    stmt.setString(2, entidade.getConcurso());
    stmt.setString(3, entidade.getEtapa());
    stmt.setString(4, entidade.getUnidade());
    stmt.setString(5, entidade.getSala());
    stmt.setString(6, entidade.getCandidato());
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
	

	/**
	 * Pre-update hook taking 31 parameters: slot 1 is the error text, slots 2 to 16 hold the old
	 * row and slots 17 to 31 the new row, in column order. Example: new concurso is at 2 + 15 = 17
	 * and new FL_FIELD_10 at 31. The method takes (nova, velha), but the procedure receives the
	 * old values first. Only slots 17 to 31 are outputs, so the procedure may adjust the new row
	 * but never the old one.
	 */
	@Override
    protected String executePrU(Ly_sala_etapa_cand entidadeNova, Ly_sala_etapa_cand entidadeVelha ) {
        if (!existeEP("a_APrU_LY_SALA_ETAPA_CAND")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
    stmt.setString(2, entidadeVelha.getConcurso());
    stmt.setString(3, entidadeVelha.getEtapa());
    stmt.setString(4, entidadeVelha.getUnidade());
    stmt.setString(5, entidadeVelha.getSala());
    stmt.setString(6, entidadeVelha.getCandidato());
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
    stmt.setString(18, entidadeNova.getEtapa());
    stmt.setString(19, entidadeNova.getUnidade());
    stmt.setString(20, entidadeNova.getSala());
    stmt.setString(21, entidadeNova.getCandidato());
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
            stmt.registerOutParameter(1, Types.VARCHAR);
    // Outputs start at 17 because only the new-row half is copied back, into entidadeNova;
    // entidadeVelha keeps its values.
    stmt.registerOutParameter(17, Types.VARCHAR);
    stmt.registerOutParameter(18, Types.VARCHAR);
    stmt.registerOutParameter(19, Types.VARCHAR);
    stmt.registerOutParameter(20, Types.VARCHAR);
    stmt.registerOutParameter(21, Types.VARCHAR);
    stmt.registerOutParameter(22, Types.VARCHAR);
    stmt.registerOutParameter(23, Types.VARCHAR);
    stmt.registerOutParameter(24, Types.VARCHAR);
    stmt.registerOutParameter(25, Types.VARCHAR);
    stmt.registerOutParameter(26, Types.VARCHAR);
    stmt.registerOutParameter(27, Types.VARCHAR);
    stmt.registerOutParameter(28, Types.VARCHAR);
    stmt.registerOutParameter(29, Types.VARCHAR);
    stmt.registerOutParameter(30, Types.VARCHAR);
    stmt.registerOutParameter(31, Types.VARCHAR);
    stmt.execute();
    erro = stmt.getString(1);
    entidadeNova.setConcurso(stmt.getString(17));
    entidadeNova.setEtapa(stmt.getString(18));
    entidadeNova.setUnidade(stmt.getString(19));
    entidadeNova.setSala(stmt.getString(20));
    entidadeNova.setCandidato(stmt.getString(21));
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
	 * Post-update hook with the same 31-slot layout as executePrU: old row in 2 to 16, new row in
	 * 17 to 31. Only slot 1 is an output, so neither entity is modified. Returns null when the
	 * procedure is absent.
	 */
	@Override
    protected String executePoU(Ly_sala_etapa_cand entidadeNova, Ly_sala_etapa_cand entidadeVelha ) {
        if (!existeEP("a_APoU_LY_SALA_ETAPA_CAND")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
    stmt.setString(2, entidadeVelha.getConcurso());
    stmt.setString(3, entidadeVelha.getEtapa());
    stmt.setString(4, entidadeVelha.getUnidade());
    stmt.setString(5, entidadeVelha.getSala());
    stmt.setString(6, entidadeVelha.getCandidato());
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
    stmt.setString(18, entidadeNova.getEtapa());
    stmt.setString(19, entidadeNova.getUnidade());
    stmt.setString(20, entidadeNova.getSala());
    stmt.setString(21, entidadeNova.getCandidato());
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
	

	/**
	 * Pre-delete hook with the same 16-slot INOUT layout as executePrI. All column outputs are
	 * copied back into entidade, so the procedure can change the values of the row about to be
	 * removed. Returns slot 1, or null when the procedure is absent.
	 */
	@Override
    protected String executePrD(Ly_sala_etapa_cand entidade) {
        if (!existeEP("a_APrD_LY_SALA_ETAPA_CAND")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
    stmt.setString(2, entidade.getConcurso());
    stmt.setString(3, entidade.getEtapa());
    stmt.setString(4, entidade.getUnidade());
    stmt.setString(5, entidade.getSala());
    stmt.setString(6, entidade.getCandidato());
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
            stmt.registerOutParameter(1, Types.VARCHAR);
    stmt.registerOutParameter(2, Types.VARCHAR);
    stmt.registerOutParameter(3, Types.VARCHAR);
    stmt.registerOutParameter(4, Types.VARCHAR);
    stmt.registerOutParameter(5, Types.VARCHAR);
    stmt.registerOutParameter(6, Types.VARCHAR);
    stmt.registerOutParameter(7, Types.VARCHAR);
    stmt.registerOutParameter(8, Types.VARCHAR);
    stmt.registerOutParameter(9, Types.VARCHAR);
    stmt.registerOutParameter(10, Types.VARCHAR);
    stmt.registerOutParameter(11, Types.VARCHAR);
    stmt.registerOutParameter(12, Types.VARCHAR);
    stmt.registerOutParameter(13, Types.VARCHAR);
    stmt.registerOutParameter(14, Types.VARCHAR);
    stmt.registerOutParameter(15, Types.VARCHAR);
    stmt.registerOutParameter(16, Types.VARCHAR);
    stmt.execute();
    erro = stmt.getString(1);
    entidade.setConcurso(stmt.getString(2));
    entidade.setEtapa(stmt.getString(3));
    entidade.setUnidade(stmt.getString(4));
    entidade.setSala(stmt.getString(5));
    entidade.setCandidato(stmt.getString(6));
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
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}
	

	/**
	 * Post-delete hook: same 16 inputs as executePrD, with only slot 1 registered as output, so
	 * entidade is left as it was and only the error text is returned.
	 */
	@Override
    protected String executePoD(Ly_sala_etapa_cand entidade) {
        if (!existeEP("a_APoD_LY_SALA_ETAPA_CAND")) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SALA_ETAPA_CAND(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
    stmt.setString(2, entidade.getConcurso());
    stmt.setString(3, entidade.getEtapa());
    stmt.setString(4, entidade.getUnidade());
    stmt.setString(5, entidade.getSala());
    stmt.setString(6, entidade.getCandidato());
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
