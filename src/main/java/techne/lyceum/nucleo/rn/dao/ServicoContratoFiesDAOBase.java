/*
 * Describes the LY_CONTRATO_FIES table to the generic ServicoDAO machinery for Ly_contrato_fies
 * entities and supplies the per-operation checks and database hooks that machinery overrides.
 * getDefinicaoColunas lists the 13 columns, and the length limits in validarTamanhoCampos repeat
 * the sizes declared there. The validar* overrides branch on OperacaoDAO: insertion checks the new
 * entity, removal the old one, and alteration both. Uniqueness and dependent-row checks run SQL
 * through getRepositorio(). Every failure raises LyceumException with text from getErrorMessage.
 * The execute* overrides call optional stored procedures before and after insert, update and
 * delete, passing the columns by position.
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
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;

/**
 * Abstract, so the concrete service for this table extends it and inherits these overrides; it
 * holds no fields, so every check reads only the entities and the repository passed in or reached
 * through the base class.
 */
public abstract class ServicoContratoFiesDAOBase extends ServicoDAO<Ly_contrato_fies>{
	
	public String getTabela(){
		return "LY_CONTRATO_FIES";
	}
	
	/**
	 * Builds a fresh list on each call, one DataMap per column with keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The list order is the column order the stored procedure calls below use
	 * for positions 2 to 14.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas =  new ArrayList<DataMap>();
		
		// The size 10 here matches the 10-character limit validarTamanhoCampos applies to the id's
		// decimal text.
		DataMap id_contrato = new DataMap();
		id_contrato.put("nomeColuna", "ID_CONTRATO");
		id_contrato.put("tipoColuna", "T_NUMERO");
		id_contrato.put("tamanhoColuna", 10);
		listaColunas.add(id_contrato);
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		
		DataMap contrato = new DataMap();
		contrato.put("nomeColuna", "CONTRATO");
		contrato.put("tipoColuna", "T_ALFAMEDIUM");
		contrato.put("tamanhoColuna", 50);
		listaColunas.add(contrato);
		
		// The ten FL_FIELD columns share one shape, a T_ALFAEXTRALARGE type with size 2000, and
		// validarTamanhoCampos enforces that 2000-character cap on each.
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
	 * Maps a message key to display text. MensagemLyceum.get(chave) is used when it returns
	 * something other than the key itself, and otherwise the built-in Portuguese text for that key
	 * is returned. A key with no branch here comes back unchanged, so a misspelled key shows up to
	 * the user as the raw key. A null key fails with NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_contrato_fies.cadastro.campo.id_contrato.nao.informado")){
			// Getting the key itself back from MensagemLyceum is treated as no translation; for
			// example, if get returns the id_contrato key unchanged, the fallback text for that
			// field is returned instead.
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Campo id_contrato não informado.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.id_contrato.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo id_contrato não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.campo.aluno.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Campo aluno não informado.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo aluno não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.campo.contrato.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Campo contrato não informado.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.contrato.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo contrato não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_01 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_02 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_03 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_04 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_05 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_06 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_07 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_08 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_09 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Tamanho do campo fl_field_10 não permitido.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.contratofies.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "ContratoFies não cadastrado.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.contratofies.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "ContratoFies já cadastrado.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.contratofies.uqlycontratofiesaluno.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ALUNO";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.contratofies.uqlycontratofiesperiodoidcontrato.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ALUNOID_CONTRATO";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.remocao.nao.permitida.existe.contratofies.associado.a.contratofiesperiodo")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe ContratoFies associado a ContratoFiesPeriodo.";
		} 
		else if(chave.equals("lyceum.ly_contrato_fies.cadastro.alteracao.nao.permitida.existe.contratofies.associado.a.contratofiesperiodo")){
			if(!chave.equals(MensagemLyceum.get(chave)))  
				return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe ContratoFies associado a ContratoFiesPeriodo.";
		} 
		else return chave;
	}

	/**
	 * Required-field check. aluno and contrato are always required. id_contrato is required only
	 * when validaIdentity is true, which validarCampos passes for removal and alteration but not
	 * for insertion, so a new row may arrive without an id.
	 */
	protected void validarNull(Ly_contrato_fies entidade, boolean validaIdentity) {
		// Validacoes.ehNullOuVazio decides what counts as missing. The id test comes first, so an
		// entity missing both id and aluno reports the id message.
		if (Validacoes.ehNullOuVazio(entidade.getId_contrato()) && validaIdentity)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.campo.id_contrato.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getContrato()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.campo.contrato.nao.informado"));
	}
	
	/**
	 * Rejects values longer than the column sizes in getDefinicaoColunas. Null values skip their
	 * check and an empty string has length 0, so neither fails here; presence is the job of
	 * validarNull. The checks run in column order and stop at the first violation.
	 */
	protected void validarTamanhoCampos( Ly_contrato_fies entidade) {
		// The id is measured by its decimal text, so 1234567890 (10 characters) passes and
		// 12345678901 (11) fails. A leading minus sign counts as a character.
		if ((entidade.getId_contrato() != null) && (entidade.getId_contrato().toString().length() > 10))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.id_contrato.nao.permitido"));
		if ((entidade.getAluno() != null) && (entidade.getAluno().length() > 20))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.aluno.nao.permitido"));
		if ((entidade.getContrato() != null) && (entidade.getContrato().length() > 50))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.contrato.nao.permitido"));
		// Each FL_FIELD is measured in Java chars, so a value of exactly 2000 chars passes and
		// 2001 fails.
		if ((entidade.getFl_field_01() != null) && (entidade.getFl_field_01().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		if ((entidade.getFl_field_02() != null) && (entidade.getFl_field_02().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		if ((entidade.getFl_field_03() != null) && (entidade.getFl_field_03().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		if ((entidade.getFl_field_04() != null) && (entidade.getFl_field_04().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		if ((entidade.getFl_field_05() != null) && (entidade.getFl_field_05().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		if ((entidade.getFl_field_06() != null) && (entidade.getFl_field_06().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		if ((entidade.getFl_field_07() != null) && (entidade.getFl_field_07().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		if ((entidade.getFl_field_08() != null) && (entidade.getFl_field_08().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		if ((entidade.getFl_field_09() != null) && (entidade.getFl_field_09().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		if ((entidade.getFl_field_10() != null) && (entidade.getFl_field_10().length() > 2000))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_contrato_fies.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
	}
	
	
	/**
	 * Dispatches on the operation. Operations other than the three named ones get no field
	 * validation here. Within each branch the required-field check runs before the length check,
	 * so a missing value is reported before an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO){
			// Removal validates only the old entity, since the new one plays no part in deleting
			// the row, and requires its id.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			// Alteration requires a complete, correctly sized row both before and after the
			// change, with the new entity checked first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Confirms the primary key exists in the repository. On removal a null key counts as not
	 * registered and fails. On alteration a null key on the new entity skips the lookup entirely,
	 * and only a non-null key that existePK cannot find fails. Insertion is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_contrato_fies.class))

				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies.cadastro.contratofies.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The existence check uses the new entity's key, not the old one's.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_contrato_fies.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies.cadastro.contratofies.nao.cadastrado"));
			}
		}

	}
	
	/**
	 * Enforces at most one row per aluno on insertion and alteration; removal skips the check. It
	 * queries for any row with the new entity's aluno and fails if one is found.
	 */
	protected void validarUniqueKeyUqLyContratoFiesAluno(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO
				||operacao == OperacaoDAO.ALTERACAO){
			// On alteration an unchanged aluno would match its own row, so the check returns early
			// when both values are null or when they are equal ignoring case. For example,
			// changing "abc" to "ABC" skips the query, while changing null to "abc" runs it.
			if((operacao ==  OperacaoDAO.ALTERACAO)&&
					((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null)||
					(entidadeVelha.getAluno() != null &&  entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno()))))
						return;
			// Named parameter :aluno is filled from the params map, and the query only tests for
			// existence, returning at most the constant 1.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CONTRATO_FIES WHERE  ALUNO = :aluno ");
			Map<String, Object> params =  new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if(getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies.cadastro.contratofies.uqlycontratofiesaluno.ja.cadastrado"));
		}
	}
	
	/**
	 * Same pattern as the aluno check but on ID_CONTRATO. Equality here is Long.equals on the
	 * boxed ids, so 42 against 42 skips the query and 42 against 43 runs it.
	 */
	protected void validarUniqueKeyUqLyContratoFiesPeriodoIdContrato(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO
				||operacao == OperacaoDAO.ALTERACAO){
			// Both-null ids on alteration return early. An insertion with a null id still runs the
			// query with a null parameter.
			if((operacao ==  OperacaoDAO.ALTERACAO)&&
					((entidadeVelha.getId_contrato() == null && entidadeNova.getId_contrato() == null)||
					(entidadeVelha.getId_contrato() != null &&  entidadeVelha.getId_contrato().equals(entidadeNova.getId_contrato()))))
						return;
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CONTRATO_FIES WHERE  ID_CONTRATO = :id_contrato ");
			Map<String, Object> params =  new HashMap<String, Object>();
			params.put("id_contrato", entidadeNova.getId_contrato());
			if(getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage("lyceum.ly_contrato_fies.cadastro.contratofies.uqlycontratofiesperiodoidcontrato.ja.cadastrado"));
		}
	}
	
	/**
	 * Runs the aluno check before the id check, so a row conflicting on both reports the aluno
	 * message.
	 */
	@Override
	protected void validarUniqueKey(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUqLyContratoFiesAluno(entidadeVelha, entidadeNova, operacao);
		validarUniqueKeyUqLyContratoFiesPeriodoIdContrato(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Blocks removal while LY_CONTRATO_FIES_PERIODO still has rows pointing at this contract's
	 * ID_CONTRATO. Insertion and alteration are not checked here.
	 */
	protected void validarReferenceFkLyContratoFies(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder(
					" SELECT DISTINCT 1 FROM LY_CONTRATO_FIES_PERIODO WHERE  "
							+ "LY_CONTRATO_FIES_PERIODO.ID_CONTRATO = :id_contrato ");
			Map<String, Object> params = new HashMap<String, Object>();
				// The old entity supplies the id because removal carries the row being deleted
				// there.
				params.put("id_contrato", entidadeVelha.getId_contrato());
			// The message key is built from the operation's lower-cased toString. For removal, if
			// that text is "remocao", it selects the removal entry in getErrorMessage. Any other
			// text yields a key with no branch, which comes back unchanged.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						getErrorMessage(
								new StringBuilder("lyceum.ly_contrato_fies.cadastro.")
								.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contratofies.associado.a.contratofiesperiodo").toString()));
		}
	}
	
	/**
	 * Single delegation point, so further foreign-key checks would be added alongside the one call
	 * here.
	 */
	@Override
	protected void validarReferencias(Ly_contrato_fies entidadeVelha,
			Ly_contrato_fies entidadeNova, OperacaoDAO operacao) {
			
		validarReferenceFkLyContratoFies(entidadeVelha, entidadeNova, operacao);
	}
	
	
	
	/**
	 * Pre-insert hook. It sends every column of the entity to the stored procedure and writes
	 * whatever the procedure returns in positions 2 to 14 back into the same entity, so the
	 * procedure can rewrite values before they are stored. It returns the procedure's error text.
	 */
	@Override
	protected String executePrI(Ly_contrato_fies entidade) {
		// When existeEP reports no procedure by this name, nothing is called and the entity is
		// untouched. The method then returns null, whereas a call that runs returns the text read
		// from position 1.
		if(!this.existeEP("a_APrI_LY_CONTRATO_FIES"))
			return null;
		// Only the statement is closed by the try-with-resources; the connection from the
		// repository is left open for it to manage.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 14 placeholders: position 1 carries the error text and positions 2 to 14
			// carry the 13 columns in the same order as getDefinicaoColunas. Any change to the
			// procedure's signature must keep this numbering and the matching registerOutParameter
			// and getter positions.
			// Parameter 1 goes in as null and is read back as the procedure's error text.
			stmt.setString(1, null);
			// The Long id is sent as a NUMERIC through BigDecimal, for example 42L becomes
			// BigDecimal 42. A null id is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId_contrato() != null ? new BigDecimal(entidade.getId_contrato().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getContrato());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			// Every position is registered as output, so all 14 act as in/out parameters, with
			// types matching those used to set them.
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.registerOutParameter(2, Types.NUMERIC); 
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
			// The outputs are read only after execute, and each getter position must match its
			// registerOutParameter position.
			stmt.execute();
			erro = stmt.getString(1);
			// The id read back from the procedure replaces the id that was sent; a NULL id stays null.
			entidade.setId_contrato(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setContrato(stmt.getString(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying the driver's message, and the entity keeps whatever values it already held.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns whatever the procedure left in position 1, which may be null if the procedure
		// set nothing.
		return erro;
	}

	/**
	 * Post-insert hook. It has the same 14-position layout as executePrI, but only position 1 is
	 * registered as output, so the entity is never modified and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_contrato_fies entidade) {
		if(!this.existeEP("a_APoI_LY_CONTRATO_FIES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato() != null ? new BigDecimal(entidade.getId_contrato().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getContrato());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			// Without output registrations for 2 to 14, those positions are plain inputs here.
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Pre-update hook with 27 placeholders: position 1 is the error text, positions 2 to 14 carry
	 * the old row and positions 15 to 27 the new row, both in column order. Only the new row's
	 * positions are registered as output and copied back, so the procedure can adjust the new
	 * entity while the old one stays as given.
	 */
	@Override
	protected String executePrU(Ly_contrato_fies entidadeNova,
			Ly_contrato_fies entidadeVelha) {
		if(!this.existeEP("a_APrU_LY_CONTRATO_FIES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 27 placeholders, that is 1 error slot plus 13 old columns plus 13 new columns; the count
		// must change if a column is added.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old values occupy positions 2 to 14 as inputs only.
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato() != null ? new BigDecimal(entidadeVelha.getId_contrato().longValue()): null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getContrato());
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			// New values start at 15, so new column k sits at position k + 14; for example
			// FL_FIELD_10, column 13, is at 27.
			stmt.setBigDecimal(15, entidadeNova.getId_contrato() != null ? new BigDecimal(entidadeNova.getId_contrato().longValue()): null);
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setString(17, entidadeNova.getContrato());
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR); 
			// Output registration starts at 15, not 2, which is why the old-row positions are
			// never read back.
			stmt.registerOutParameter(15, Types.NUMERIC); 
			stmt.registerOutParameter(16, Types.VARCHAR); 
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
			stmt.execute();
			erro = stmt.getString(1);
			// All 13 new-row values are overwritten from positions 15 to 27 after execution.
			entidadeNova.setId_contrato(stmt.getLong(15));
			entidadeNova.setAluno(stmt.getString(16));
			entidadeNova.setContrato(stmt.getString(17));
			entidadeNova.setFl_field_01(stmt.getString(18));
			entidadeNova.setFl_field_02(stmt.getString(19));
			entidadeNova.setFl_field_03(stmt.getString(20));
			entidadeNova.setFl_field_04(stmt.getString(21));
			entidadeNova.setFl_field_05(stmt.getString(22));
			entidadeNova.setFl_field_06(stmt.getString(23));
			entidadeNova.setFl_field_07(stmt.getString(24));
			entidadeNova.setFl_field_08(stmt.getString(25));
			entidadeNova.setFl_field_09(stmt.getString(26));
			entidadeNova.setFl_field_10(stmt.getString(27));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Post-update hook with the same 27-position old/new layout as executePrU, but only position 1
	 * is registered as output, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_contrato_fies entidadeNova,
			Ly_contrato_fies entidadeVelha) {
		if(!this.existeEP("a_APoU_LY_CONTRATO_FIES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_contrato() != null ? new BigDecimal(entidadeVelha.getId_contrato().longValue()): null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getContrato());
			stmt.setString(5, entidadeVelha.getFl_field_01());
			stmt.setString(6, entidadeVelha.getFl_field_02());
			stmt.setString(7, entidadeVelha.getFl_field_03());
			stmt.setString(8, entidadeVelha.getFl_field_04());
			stmt.setString(9, entidadeVelha.getFl_field_05());
			stmt.setString(10, entidadeVelha.getFl_field_06());
			stmt.setString(11, entidadeVelha.getFl_field_07());
			stmt.setString(12, entidadeVelha.getFl_field_08());
			stmt.setString(13, entidadeVelha.getFl_field_09());
			stmt.setString(14, entidadeVelha.getFl_field_10());
			stmt.setBigDecimal(15, entidadeNova.getId_contrato() != null ? new BigDecimal(entidadeNova.getId_contrato().longValue()): null);
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setString(17, entidadeNova.getContrato());
			stmt.setString(18, entidadeNova.getFl_field_01());
			stmt.setString(19, entidadeNova.getFl_field_02());
			stmt.setString(20, entidadeNova.getFl_field_03());
			stmt.setString(21, entidadeNova.getFl_field_04());
			stmt.setString(22, entidadeNova.getFl_field_05());
			stmt.setString(23, entidadeNova.getFl_field_06());
			stmt.setString(24, entidadeNova.getFl_field_07());
			stmt.setString(25, entidadeNova.getFl_field_08());
			stmt.setString(26, entidadeNova.getFl_field_09());
			stmt.setString(27, entidadeNova.getFl_field_10());
			// Positions 2 to 27 are inputs only here, so nothing beyond the error text is read
			// after execute.
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Pre-delete hook with the same 14-position in/out layout as executePrI, so the procedure can
	 * change the entity's values before the removal proceeds.
	 */
	@Override
	protected String executePrD(Ly_contrato_fies entidade) {
		if(!this.existeEP("a_APrD_LY_CONTRATO_FIES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato() != null ? new BigDecimal(entidade.getId_contrato().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getContrato());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			stmt.registerOutParameter(1, Types.VARCHAR); 
			// All positions from 2 to 14 are registered as output to match the getters that
			// follow.
			stmt.registerOutParameter(2, Types.NUMERIC); 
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
			stmt.execute();
			erro = stmt.getString(1);
			// The entity passed in is overwritten field by field with the procedure's outputs.
			entidade.setId_contrato(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setContrato(stmt.getString(4));
			entidade.setFl_field_01(stmt.getString(5));
			entidade.setFl_field_02(stmt.getString(6));
			entidade.setFl_field_03(stmt.getString(7));
			entidade.setFl_field_04(stmt.getString(8));
			entidade.setFl_field_05(stmt.getString(9));
			entidade.setFl_field_06(stmt.getString(10));
			entidade.setFl_field_07(stmt.getString(11));
			entidade.setFl_field_08(stmt.getString(12));
			entidade.setFl_field_09(stmt.getString(13));
			entidade.setFl_field_10(stmt.getString(14));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Post-delete hook using the 14-position layout with only the error slot as output, so the
	 * entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_contrato_fies entidade) {
		if(!this.existeEP("a_APoD_LY_CONTRATO_FIES"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTRATO_FIES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_contrato() != null ? new BigDecimal(entidade.getId_contrato().longValue()): null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getContrato());
			stmt.setString(5, entidade.getFl_field_01());
			stmt.setString(6, entidade.getFl_field_02());
			stmt.setString(7, entidade.getFl_field_03());
			stmt.setString(8, entidade.getFl_field_04());
			stmt.setString(9, entidade.getFl_field_05());
			stmt.setString(10, entidade.getFl_field_06());
			stmt.setString(11, entidade.getFl_field_07());
			stmt.setString(12, entidade.getFl_field_08());
			stmt.setString(13, entidade.getFl_field_09());
			stmt.setString(14, entidade.getFl_field_10());
			// Only position 1 is read back, and the method returns that text.
			stmt.registerOutParameter(1, Types.VARCHAR); 
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
