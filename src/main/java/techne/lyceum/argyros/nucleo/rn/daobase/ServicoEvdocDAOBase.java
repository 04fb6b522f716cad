/*
 * Validates and writes AY_EVDOC rows, each linking an event (budget year plus event number) to a
 * document type, with a one-character IMPRDOC value. The ServicoDAO hooks overridden here split
 * the work: validarCampos checks required fields and lengths, validarPrimaryKey checks key
 * existence through the repository, and validarForeignKey runs lookups against AY_EVENTO,
 * AY_ORCAMENTO and AY_TIPODOC. The six execute methods call optional stored procedures for insert,
 * update and delete over the repository's connection and return the procedure's error text. Every
 * validation message passes through getErrorMessage, which prefers text from MensagemLyceum and
 * falls back to built-in Portuguese defaults.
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
import techne.lyceum.argyros.nucleo.tabela.Ay_evdoc;

/**
 * Abstract; the validation hooks below branch on the OperacaoDAO value, and an operation other
 * than INSERCAO, ALTERACAO or REMOCAO passes all of them without any check.
 */
public  abstract class ServicoEvdocDAOBase extends ServicoDAO<Ay_evdoc>{
	
	public  String getTabela() {return "AY_EVDOC";}
	
	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna, in the order EVENTO_NUM, TIPODOC_TIPODOC, ORC_ANO, IMPRDOC; the sizes 2,
	 * 4 and 1 are the same limits validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna","EVENTO_NUM");	
		evento_num.put("tipoColuna","numeric");
		evento_num.put("tamanhoColuna",6);
		listaColunas.add(evento_num);
		
		DataMap tipodoc_tipodoc = new DataMap();
		tipodoc_tipodoc.put("nomeColuna","TIPODOC_TIPODOC");	
		tipodoc_tipodoc.put("tipoColuna","varchar");
		tipodoc_tipodoc.put("tamanhoColuna",2);
		listaColunas.add(tipodoc_tipodoc);
		
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna","ORC_ANO");	
		orc_ano.put("tipoColuna","numeric");
		orc_ano.put("tamanhoColuna",4);
		listaColunas.add(orc_ano);
		
		DataMap imprdoc = new DataMap();
		imprdoc.put("nomeColuna","IMPRDOC");	
		imprdoc.put("tipoColuna","char");
		imprdoc.put("tamanhoColuna",1);
		listaColunas.add(imprdoc);
		
		return listaColunas;
	}	
	
	   /**
	    * Recupera a mensagem de erro para um codigo de erro especifico
		* @param chave, chave que aponta para a mensagem no arquivo de propriedades
		* @return erro
		*/	
	public  String getErrorMessage(String chave){
        // Keys are tested one after another; MensagemLyceum.get is treated as having no entry when
        // it returns the key unchanged, and then the hard-coded text is used. For example, if the
        // properties define the evento_num key, that text wins, otherwise "Campo evento_num não
        // informado." is returned.
        if (chave.equals("lyceum.ay_evdoc.cadastro.campo.evento_num.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Campo evento_num não informado.";}} 
            
        if (chave.equals("lyceum.ay_evdoc.cadastro.tamanho.campo.evento_num.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Tamanho do campo evento_num não permitido.";}} 
            
        if (chave.equals("lyceum.ay_evdoc.cadastro.campo.tipodoc_tipodoc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Campo tipodoc_tipodoc não informado.";}} 
            
        if (chave.equals("lyceum.ay_evdoc.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Tamanho do campo tipodoc_tipodoc não permitido.";}} 
            
		if (chave.equals("lyceum.ay_evdoc.cadastro.campo.orc_ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Campo orc_ano não informado.";}} 
            
        if (chave.equals("lyceum.ay_evdoc.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Tamanho do campo orc_ano não permitido.";}} 
            
		if (chave.equals("lyceum.ay_evdoc.cadastro.tamanho.campo.imprdoc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Tamanho do campo imprdoc não permitido.";}} 
            
		// Shared by validarPrimaryKey for both REMOCAO and ALTERACAO whenever the primary key is
		// not found in the repository.
		if (chave.equals("lyceum.ay_evdoc.cadastro.evdoc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Evdoc não cadastrado.";}} 
            
		if (chave.equals("lyceum.ay_evdoc.cadastro.evdoc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Evdoc já cadastrado.";}} 
            
		// This key and the five after it are never passed literally; the foreign key validators
		// assemble them from the lowercased operation, so renaming one here means changing the
		// matching fragment in validarForeignKeyEvdEventoFk, validarForeignKeyEvdOrcFk or
		// validarForeignKeyEvdTipodocFk.
		if (chave.equals("lyceum.ay_evdoc.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Inserção não permitida: não existe Evento associado a Evdoc.";}} 
            
		if (chave.equals("lyceum.ay_evdoc.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Alteração não permitida: não existe Evento associado a Evdoc.";}} 
            
		if (chave.equals("lyceum.ay_evdoc.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Inserção não permitida: não existe Orcamento associado a Evdoc.";}} 
	
		if (chave.equals("lyceum.ay_evdoc.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Alteração não permitida: não existe Orcamento associado a Evdoc.";}} 
	
		if (chave.equals("lyceum.ay_evdoc.cadastro.insercao.nao.permitida.nao.existe.tipodoc.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Inserção não permitida: não existe Tipodoc associado a Evdoc.";}} 
	
		if (chave.equals("lyceum.ay_evdoc.cadastro.alteracao.nao.permitida.nao.existe.tipodoc.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) { return  MensagemLyceum.get(chave); } else { return "Alteração não permitida: não existe Tipodoc associado a Evdoc.";}} 
	
		// An unknown key comes back unchanged, so the exception raised with it carries the raw key
		// as its message.
		return (chave);
	}	
	
	/**
	 * Throws on the first of EVENTO_NUM, TIPODOC_TIPODOC and ORC_ANO that Validacoes.ehNullOuVazio
	 * reports as null or empty, in that order, so only one missing field is reported per call;
	 * IMPRDOC may be absent. The entity itself must be non-null.
	 */
	protected void validarNull(Ay_evdoc entidade,boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getEvento_num())){
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.campo.evento_num.nao.informado"));}
        if (Validacoes.ehNullOuVazio(entidade.getTipodoc_tipodoc())){
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.campo.tipodoc_tipodoc.nao.informado"));}
        if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())){
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.campo.orc_ano.nao.informado"));}
    }
    
    /**
     * Null values skip their check, so a field left null here is only caught by validarNull.
     */
    protected void validarTamanhoCampos(Ay_evdoc entidade){
        if (entidade.getTipodoc_tipodoc() != null && entidade.getTipodoc_tipodoc().length() > 2  ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido"));} 
        // The year is measured by its decimal text: 2024 gives "2024" and passes, while 12345
        // gives five characters and fails; a sign counts too, so -1000 is rejected.
        if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4  ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.tamanho.campo.orc_ano.nao.permitido"));} 
        if (entidade.getImprdoc() != null && entidade.getImprdoc().length() > 1  ) {
            throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.tamanho.campo.imprdoc.nao.permitido"));} 
    }
	
	/**
	 * On INSERCAO only the new entity is checked, on REMOCAO only the old one, and on ALTERACAO
	 * the new one first and then the old, so a bad incoming value is reported before a bad stored
	 * one; each pass runs the null checks before the length checks.
	 */
	@Override
	protected void validarCampos(Ay_evdoc entidadeVelha, Ay_evdoc entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO){
            this.validarNull(entidadeNova,false);
            this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
            this.validarNull(entidadeVelha,true);       
            this.validarTamanhoCampos(entidadeVelha);    
		} else if (operacao == OperacaoDAO.ALTERACAO){
            this.validarNull(entidadeNova,true);
            this.validarTamanhoCampos(entidadeNova);       
            this.validarNull(entidadeVelha,true);       
            this.validarTamanhoCampos(entidadeVelha);    
		}    
	}
	 
	/**
	 * Existence is checked with existePK on the entity's key. REMOCAO needs a non-null key that
	 * exists; ALTERACAO only checks when the new key is non-null, so a null key passes, and it
	 * looks up the new key, not the old; INSERCAO fails with ja.cadastrado when a non-null key
	 * already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ay_evdoc entidadeVelha, Ay_evdoc entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK()  == null || !(this.getRepositorio().existePK(entidadeVelha.getPK(), Ay_evdoc.class))){
					throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.evdoc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getPK()  != null && !(this.getRepositorio().existePK(entidadeNova.getPK(), Ay_evdoc.class))){
					throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.evdoc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO){
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ay_evdoc.class)){
					throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro.evdoc.ja.cadastrado"));
			}
		}
    }   
    
	/**
	 * Checks the composite link (ORC_ANO, EVENTO_NUM) against AY_EVENTO.ORC_ANO and AY_EVENTO.NUM
	 * for INSERCAO and ALTERACAO only; REMOCAO returns without a query.
	 */
	protected void validarForeignKeyEvdEventoFk(Ay_evdoc entidadeVelha,Ay_evdoc entidadeNova, OperacaoDAO operacao){ 
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
			// Either part null leaves no complete key to look up, so the check is skipped rather
			// than failed.
			if (entidadeNova.getOrc_ano() == null || entidadeNova.getEvento_num() == null){
				return;
			}
			// On update an unchanged pair is not queried again: old (2023, 10) and new (2023, 10)
			// return here, while new (2024, 10) runs the query. The comparison calls equals on the
			// new values against the old ones, so entidadeVelha must be non-null on ALTERACAO.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) && entidadeNova.getEvento_num().equals(entidadeVelha.getEvento_num())){
				return;
			} 
			// Values reach the query as the named parameters :orc_ano and :evento_num through the
			// map; only fixed table and column names are built into the text.
			String query = " SELECT DISTINCT 1" +
			               " FROM " + "AY_EVENTO" +
			               " WHERE " +
			               " AY_EVENTO.ORC_ANO"+ " = :orc_ano " + 
			               " AND "+ " AY_EVENTO.NUM"+ " = :evento_num " ;
						   
			
			Map<String, Object>params = new HashMap<String, Object>();
			params.put("orc_ano",entidadeNova.getOrc_ano());
			params.put("evento_num",entidadeNova.getEvento_num());

			// A false result raises the error; the key becomes ...insercao... or ...alteracao...
			// from the lowercased operation and must match an entry in getErrorMessage to yield
			// readable text instead of the raw key.
			if(!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.evento.associado.a.evdoc"));
			}
		}
    }

    
	/**
	 * Same pattern as the event check, but only the year against AY_ORCAMENTO.ANO; it skips on a
	 * null year and, on ALTERACAO, on an unchanged year. Changing only EVENTO_NUM from 10 to 11 in
	 * 2023 skips this query while the event check still runs.
	 */
	protected void validarForeignKeyEvdOrcFk(Ay_evdoc entidadeVelha,Ay_evdoc entidadeNova, OperacaoDAO operacao){ 
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
			if (entidadeNova.getOrc_ano() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())){
				return;
			} 
			String query = " SELECT DISTINCT 1" +
			               " FROM " + "AY_ORCAMENTO" +
			               " WHERE " +
			               " AY_ORCAMENTO.ANO"+ " = :orc_ano " ;
						   
			
			Map<String, Object>params = new HashMap<String, Object>();
			params.put("orc_ano",entidadeNova.getOrc_ano());

			if(!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.orcamento.associado.a.evdoc"));
			}
		}
    }

    
	/**
	 * Same pattern for TIPODOC_TIPODOC against AY_TIPODOC.TIPODOC; old and new codes are compared
	 * with String.equals, so a code that differs only in letter case counts as changed and is
	 * looked up again.
	 */
	protected void validarForeignKeyEvdTipodocFk(Ay_evdoc entidadeVelha,Ay_evdoc entidadeNova, OperacaoDAO operacao){ 
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
			if (entidadeNova.getTipodoc_tipodoc() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipodoc_tipodoc().equals(entidadeVelha.getTipodoc_tipodoc())){
				return;
			} 
			String query = " SELECT DISTINCT 1" +
			               " FROM " + "AY_TIPODOC" +
			               " WHERE " +
			               " AY_TIPODOC.TIPODOC"+ " = :tipodoc_tipodoc " ;
						   
			
			Map<String, Object>params = new HashMap<String, Object>();
			params.put("tipodoc_tipodoc",entidadeNova.getTipodoc_tipodoc());

			if(!this.getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ay_evdoc.cadastro." +operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tipodoc.associado.a.evdoc"));
			}
		}
    }

      
	/**
	 * Runs the event, budget and document type checks in that fixed order; the first failure
	 * throws, so the later checks do not run.
	 */
	@Override
	protected void validarForeignKey(Ay_evdoc entidadeVelha,Ay_evdoc entidadeNova,OperacaoDAO operacao){
		validarForeignKeyEvdEventoFk(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyEvdOrcFk(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyEvdTipodocFk(entidadeVelha,entidadeNova,operacao);
    } 
    
	//exemple procedure PrI (CADASTRA)
	@Override
	protected String executePrI(Ay_evdoc entidade){
		// When existeEP reports no a_APrI_AY_EVDOC procedure, null is returned before the
		// connection is touched.
		if (!this.existeEP("a_APrI_AY_EVDOC")) {
			return null;
		}

		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Five placeholders: 1 is the error text, 2 to 5 are EVENTO_NUM, TIPODOC_TIPODOC, ORC_ANO
		// and IMPRDOC, each used as input and, once registered below, as output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVDOC(?,?,?,?,?)}"))
		{


			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num
			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);

			// TIPODOC_TIPODOC
			stmt.setString(3, entidade.getTipodoc_tipodoc());


			// ORC_ANO
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);


			// IMPRDOC
			stmt.setString(5, entidade.getImprdoc());

			// Registering after the set calls makes positions 1 to 5 in-out parameters;
			// registration must come before execute, or the get calls after it throw.
			stmt.registerOutParameter(1, Types.VARCHAR);

			// adiciona parametros de Saida
			// evento_num 'evento_num'
			stmt.registerOutParameter(2, Types.NUMERIC);

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			stmt.registerOutParameter(3, Types.VARCHAR);

			// ORC_ANO 'orc_ano'
			stmt.registerOutParameter(4, Types.NUMERIC);

			// IMPRDOC 'imprdoc'
			stmt.registerOutParameter(5, Types.CHAR);

			// After execute the procedure's values replace the entity's fields, so it can rewrite
			// the key; getInt and getShort return 0 for SQL NULL, so a null output becomes 0 in
			// the entity.
			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			// recupera os parametros de Saida
			// evento_num 'evento_num'
			entidade.setEvento_num(stmt.getInt(2));

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			entidade.setTipodoc_tipodoc(stmt.getString(3));

			// ORC_ANO 'orc_ano'
			entidade.setOrc_ano(stmt.getShort(4));

			// IMPRDOC 'imprdoc'
			entidade.setImprdoc(stmt.getString(5));

			// getString returns null for SQL NULL, so the error text may be null as well as empty
			// or filled.
			return erro;


		}
		catch (SQLException e)
		{
			// Both branches throw TechneApplicationException with the driver's message, whatever
			// the error code.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	//exemple procedure PoI (CADASTRA)
	@Override
	protected String executePoI(Ay_evdoc entidade){
		// Same call shape as executePrI on a_APoI_AY_EVDOC, but only position 1 is registered as
		// output, so the entity is left as passed in.
		if (!this.existeEP("a_APoI_AY_EVDOC")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVDOC(?,?,?,?,?)}"))
		{


			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num
			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);

			// TIPODOC_TIPODOC
			stmt.setString(3, entidade.getTipodoc_tipodoc());


			// ORC_ANO
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);


			// IMPRDOC
			stmt.setString(5, entidade.getImprdoc());

			// Positions 2 to 5 stay plain inputs; only the error text is read back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			return erro;


		}
		catch (SQLException e)
		{
			// Every SQLException becomes a TechneApplicationException with its message, as in the
			// other procedure calls.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	//exemple procedure PrU (ALTERA)
	@Override
	protected String executePrU(Ay_evdoc entidadeNova, Ay_evdoc entidadeVelha) {
		// When a_APrU_AY_EVDOC does not exist, null is returned and neither entity is touched.
		if (!this.existeEP("a_APrU_AY_EVDOC")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		// Nine placeholders: 1 is the error, 2 to 5 the old values and 6 to 9 the new ones, each
		// group in the order EVENTO_NUM, TIPODOC_TIPODOC, ORC_ANO, IMPRDOC. The method takes the
		// new entity first, but the statement takes the old values first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVDOC(?,?,?,?,?,?,?,?,?)}"))
		{

			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num versao Velha
			stmt.setBigDecimal(2, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);

			// TIPODOC_TIPODOC versao Velha
			stmt.setString(3, entidadeVelha.getTipodoc_tipodoc());


			// ORC_ANO versao Velha
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);


			// IMPRDOC versao Velha
			stmt.setString(5, entidadeVelha.getImprdoc());
			// evento_num versao Nova
			stmt.setBigDecimal(6, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);

			// TIPODOC_TIPODOC versao Nova
			stmt.setString(7, entidadeNova.getTipodoc_tipodoc());


			// ORC_ANO versao Nova
			stmt.setBigDecimal(8, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);


			// IMPRDOC versao Nova
			stmt.setString(9, entidadeNova.getImprdoc());

			// Only positions 6 to 9 are registered as outputs, so the procedure can adjust the new
			// row while entidadeVelha keeps the values it was passed with.
			stmt.registerOutParameter(1, Types.VARCHAR);

			// adiciona parametros de Saida
			// evento_num 'evento_num'
			stmt.registerOutParameter(6, Types.NUMERIC);

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			stmt.registerOutParameter(7, Types.VARCHAR);

			// ORC_ANO 'orc_ano'
			stmt.registerOutParameter(8, Types.NUMERIC);

			// IMPRDOC 'imprdoc'
			stmt.registerOutParameter(9, Types.CHAR);

			// As in executePrI, NULL outputs for EVENTO_NUM and ORC_ANO reach entidadeNova as 0
			// through getInt and getShort.
			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			// recupera os parametros de Saida
			// evento_num 'evento_num'
			entidadeNova.setEvento_num(stmt.getInt(6));

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			entidadeNova.setTipodoc_tipodoc(stmt.getString(7));

			// ORC_ANO 'orc_ano'
			entidadeNova.setOrc_ano(stmt.getShort(8));

			// IMPRDOC 'imprdoc'
			entidadeNova.setImprdoc(stmt.getString(9));

			return erro;


		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}



	}
	
	//exemple procedure PoU (ALTERA)
	@Override
	protected String executePoU(Ay_evdoc entidadeNova, Ay_evdoc entidadeVelha) {
		// a_APoU_AY_EVDOC receives the same nine values as the PrU call but only the error text
		// comes back; neither entity is changed.
		if (!this.existeEP("a_APoU_AY_EVDOC")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVDOC(?,?,?,?,?,?,?,?,?)}"))
		{

			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num versao Velha
			stmt.setBigDecimal(2, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);

			// TIPODOC_TIPODOC versao Velha
			stmt.setString(3, entidadeVelha.getTipodoc_tipodoc());


			// ORC_ANO versao Velha
			stmt.setBigDecimal(4, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()) : null);


			// IMPRDOC versao Velha
			stmt.setString(5, entidadeVelha.getImprdoc());
			// evento_num versao Nova
			stmt.setBigDecimal(6, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);

			// TIPODOC_TIPODOC versao Nova
			stmt.setString(7, entidadeNova.getTipodoc_tipodoc());


			// ORC_ANO versao Nova
			stmt.setBigDecimal(8, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()) : null);


			// IMPRDOC versao Nova
			stmt.setString(9, entidadeNova.getImprdoc());

			// Positions 2 to 9 remain inputs only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			return erro;


		}
		catch (SQLException e)
		{
			// Every SQLException becomes a TechneApplicationException with its message.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}



	}
	
	//exemple procedure PrD (DELETA)
	@Override
	protected String executePrD(Ay_evdoc entidade){
		// For deletion the procedure still receives every column, including IMPRDOC, and as in
		// executePrI all four column positions are registered as outputs.
		if (!this.existeEP("a_APrD_AY_EVDOC")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVDOC(?,?,?,?,?)}"))
		{


			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num
			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);

			// TIPODOC_TIPODOC
			stmt.setString(3, entidade.getTipodoc_tipodoc());


			// ORC_ANO
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);


			// IMPRDOC
			stmt.setString(5, entidade.getImprdoc());

			stmt.registerOutParameter(1, Types.VARCHAR);

			// adiciona parametros de Saida
			// evento_num 'evento_num'
			stmt.registerOutParameter(2, Types.NUMERIC);

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			stmt.registerOutParameter(3, Types.VARCHAR);

			// ORC_ANO 'orc_ano'
			stmt.registerOutParameter(4, Types.NUMERIC);

			// IMPRDOC 'imprdoc'
			stmt.registerOutParameter(5, Types.CHAR);

			// After execute the entity holds the procedure's values, with NULL for EVENTO_NUM or
			// ORC_ANO turned into 0 by getInt and getShort.
			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			// recupera os parametros de Saida
			// evento_num 'evento_num'
			entidade.setEvento_num(stmt.getInt(2));

			// TIPODOC_TIPODOC 'tipodoc_tipodoc'
			entidade.setTipodoc_tipodoc(stmt.getString(3));

			// ORC_ANO 'orc_ano'
			entidade.setOrc_ano(stmt.getShort(4));

			// IMPRDOC 'imprdoc'
			entidade.setImprdoc(stmt.getString(5));

			return erro;


		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	//exemple procedure PoD (DELETA)
	@Override
	protected String executePoD(Ay_evdoc entidade){
		// Deletion counterpart that reads back only the error text, leaving the entity unchanged.
		if (!this.existeEP("a_APoD_AY_EVDOC")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVDOC(?,?,?,?,?)}"))
		{


			// adiciona os parametros de entrada $ Saida
			// erro
			stmt.setString(1, null);

			// evento_num
			stmt.setBigDecimal(2, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);

			// TIPODOC_TIPODOC
			stmt.setString(3, entidade.getTipodoc_tipodoc());


			// ORC_ANO
			stmt.setBigDecimal(4, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano()) : null);


			// IMPRDOC
			stmt.setString(5, entidade.getImprdoc());

			// Only position 1 is an output; the column values at 2 to 5 are sent as inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// recupera o erro
			erro = stmt.getString(1);

			return erro;


		}
		catch (SQLException e)
		{
			// Every SQLException becomes a TechneApplicationException with its message, as in the
			// other procedure calls.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
