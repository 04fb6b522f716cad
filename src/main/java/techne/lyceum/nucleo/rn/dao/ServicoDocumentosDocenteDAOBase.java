/*
 * Base data-access service for the LY_DOCUMENTOS_DOCENTE table, built on ServicoDAO, that supplies
 * column metadata, validation and stored-procedure hooks for insert, update and delete. The
 * validar methods branch on the OperacaoDAO value. They check that fields are present and within
 * length, check primary-key existence through the repository, and block removal while
 * LY_DOCENTE_DOCS rows still hold the document code. Every failure message comes from
 * getErrorMessage, which prefers the MensagemLyceum catalog and otherwise uses built-in Portuguese
 * text. Each execute method calls the database procedure of its own name only when existeEP finds
 * it, and returns the procedure's first output parameter as an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_documentos_docente;

public abstract class ServicoDocumentosDocenteDAOBase extends ServicoDAO<Ly_documentos_docente> {
	
	public String getTabela(){
		return "LY_DOCUMENTOS_DOCENTE";
	}
	/**
	 * Builds one DataMap per column with the keys nomeColuna, tipoColuna and tamanhoColuna, in
	 * table order. The sizes 20 and 100 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap doc_docente = new DataMap();
		doc_docente.put("nomeColuna", "DOC_DOCENTE");
		doc_docente.put("tipoColuna", "T_CODIGO");
		doc_docente.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(doc_docente);
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(nome);
		return listaColunas;
	}
	/**
	 * Each of the seven known keys is resolved the same way: catalog text if the catalog has it,
	 * otherwise a fixed default. Any other key is returned unchanged as the message. A null key
	 * throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_documentos_docente.cadastro.campo.doc_docente.nao.informado"))
		{
			// MensagemLyceum.get echoing the key back is read as "no catalog entry", so the
			// literal default below is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo doc_docente não informado.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.tamanho.campo.doc_docente.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo doc_docente não permitido.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.tamanho.campo.nome.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nome não permitido.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.documentosdocente.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "DocumentosDocente não cadastrado.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.documentosdocente.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "DocumentosDocente já cadastrado.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.remocao.nao.permitida.existe.documentosdocente.associado.a.docentedocs"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe DocumentosDocente associado a DocenteDocs.";
		}
		else if(chave.equals("lyceum.ly_documentos_docente.cadastro.alteracao.nao.permitida.existe.documentosdocente.associado.a.docentedocs"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe DocumentosDocente associado a DocenteDocs.";
		}
		else
		{
			return chave;
		}
	}	
	/**
	 * Only doc_docente is required, and it fails when Validacoes.ehNullOuVazio says so; nome may
	 * be missing.
	 */
	protected void validarNull(Ly_documentos_docente entidade, boolean validaIdentity) {
		if( Validacoes.ehNullOuVazio(entidade.getDoc_docente())){
			throw new LyceumException(this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.campo.doc_docente.nao.informado"));}
	}

	/**
	 * Null fields skip the length checks, leaving presence to validarNull. A 21-character
	 * doc_docente or a 101-character nome throws. Because doc_docente is checked first, only the
	 * first violation is reported.
	 */
	protected void validarTamanhoCampos(Ly_documentos_docente entidade) {
		
		if( entidade.getDoc_docente() !=null)
			if (entidade.getDoc_docente().length() >20){
				throw new LyceumException(this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.tamanho.campo.doc_docente.nao.permitido"));
			}
		
		if( entidade.getNome() !=null)
			if (entidade.getNome().length() >100){
				throw new LyceumException(this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.tamanho.campo.nome.nao.permitido"));
			}
		
	}
	/**
	 * Picks the entity by operation: insertion checks the new entity, removal checks the old one,
	 * and alteration checks both, new first. Within each entity, presence is checked before
	 * length. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos (Ly_documentos_docente entidadeVelha, Ly_documentos_docente entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		
	}


	/**
	 * Removal fails when the old key is null or not stored. Alteration fails only when the new key
	 * is non-null and not stored. Insertion fails when the new key is non-null and already stored.
	 * So a null new key gets past the insertion and alteration branches here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_documentos_docente entidadeVelha, Ly_documentos_docente entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK()== null || !this.getRepositorio().existePK(
				entidadeVelha.getPK(), Ly_documentos_docente.class)){
				throw new LyceumException( this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.documentosdocente.nao.cadastrado"));	
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getPK()!=null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_docente.class)){
				throw new LyceumException( this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.documentosdocente.nao.cadastrado"));	
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO){
			if (entidadeNova.getPK()!=null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_documentos_docente.class)){
				throw new LyceumException( this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro.documentosdocente.ja.cadastrado"));	
			}
		}
}
	
	/**
	 * Only removal is checked; entidadeVelha supplies the code. For example, deleting code X while
	 * LY_DOCENTE_DOCS has a row with DOC_DOCENTE = X throws the removal-not-allowed message.
	 */
	protected void validarReferenceFkLyDocenDocumentoLyDocum(Ly_documentos_docente entidadeVelha, Ly_documentos_docente documentosdocente, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			// The code is bound through the :doc_docente named parameter in the map below rather
			// than concatenated into the SQL. DISTINCT 1 is enough because existeRegistroSql only
			// needs to know whether any row matches.
			String query =" SELECT DISTINCT 1 FROM LY_DOCENTE_DOCS WHERE  LY_DOCENTE_DOCS.DOC_DOCENTE = :doc_docente ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put( "doc_docente", entidadeVelha.getDoc_docente());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is built from the operation's lowercased text. It reaches the known
				// removal or alteration message only if that text is "remocao" or "alteracao"; any
				// other text is returned unchanged as the message.
				throw new LyceumException( this.getErrorMessage( "lyceum.ly_documentos_docente.cadastro."+
				operacao.toString().toLowerCase() +".nao.permitida.existe.documentosdocente.associado.a.docentedocs"));
			}
		}
	}

	@Override
	protected void validarReferencias (Ly_documentos_docente entidadeVelha, Ly_documentos_docente entidadeNova, OperacaoDAO operacao)
	{
		// The new entity is passed as the second argument, but the reference check reads only the
		// old one.
		validarReferenceFkLyDocenDocumentoLyDocum(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Returns null without a database call when existeEP does not find the procedure. Parameter 1
	 * goes in as null and is registered as output to carry back an error text. Parameters 2 and 3
	 * go in with the code and name and are read back into the entity, so the procedure's values
	 * replace the entity's fields, even when null.
	 */
	@Override
	protected String executePrI(Ly_documentos_docente entidade){
		if( !existeEP(("a_APrI_LY_DOCUMENTOS_DOCENTE")))
			return null;

		// Only the statement is closed by try-with-resources; the connection belongs to the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCUMENTOS_DOCENTE(?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidade.getDoc_docente() );
			stmt.setString(3,entidade.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			
			
			// The procedure's error text is passed back to the caller as is; this method does not
			// act on it.
			erro = stmt.getString(1);
			
				
			
				entidade.setDoc_docente(stmt.getString(2));
				
			
				entidade.setNome(stmt.getString(3));
				
			
			return erro;

			} catch (java.sql.SQLException e) {

			// Both branches wrap the driver message in TechneApplicationException, so every
			// SQLException surfaces with its text whatever its error code.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
	/**
	 * Binds the same three inputs as executePrI, but only parameter 1 is registered as output. The
	 * entity is never modified, and the returned text is the only result.
	 */
	@Override
	protected String executePoI(Ly_documentos_docente entidade){
		if( !existeEP(("a_APoI_LY_DOCUMENTOS_DOCENTE")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCUMENTOS_DOCENTE(?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidade.getDoc_docente() );
			stmt.setString(3,entidade.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			
			stmt.execute();

			
			
			erro = stmt.getString(1);
			
				
			

			return erro;

			} catch (java.sql.SQLException e) {

			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
	/**
	 * The signature takes the new entity first, but the old code and name are bound first, as
	 * parameters 2 and 3, input only. The new values go in as parameters 4 and 5, in and out, so
	 * the results overwrite only entidadeNova.
	 */
	@Override
	protected String executePrU(Ly_documentos_docente entidadeNova,Ly_documentos_docente entidadeVelha){
		if( !existeEP(("a_APrU_LY_DOCUMENTOS_DOCENTE")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCUMENTOS_DOCENTE(?,?,?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidadeVelha.getDoc_docente() );
			stmt.setString(3,entidadeVelha.getNome() );
			stmt.setString(4,entidadeNova.getDoc_docente() );
			stmt.setString(5,entidadeNova.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			
			
			erro = stmt.getString(1);
			
				
			
				entidadeNova.setDoc_docente(stmt.getString(4));
				
			
				entidadeNova.setNome(stmt.getString(5));
				
			
			return erro;

			} catch (java.sql.SQLException e) {

			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
	/**
	 * Binds the same five values as executePrU but reads back only the error slot, leaving both
	 * entities as they were passed.
	 */
	@Override
	protected String executePoU(Ly_documentos_docente entidadeNova,Ly_documentos_docente entidadeVelha){
		if( !existeEP(("a_APoU_LY_DOCUMENTOS_DOCENTE")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCUMENTOS_DOCENTE(?,?,?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidadeVelha.getDoc_docente() );
			stmt.setString(3,entidadeVelha.getNome() );
			stmt.setString(4,entidadeNova.getDoc_docente() );
			stmt.setString(5,entidadeNova.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			
			stmt.execute();

			
			
			erro = stmt.getString(1);
			
				
			

			return erro;

			} catch (java.sql.SQLException e) {

			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
	/**
	 * Same shape as executePrI, for the a_APrD procedure: output parameters 2 and 3 overwrite the
	 * given entity's code and name.
	 */
	@Override
	protected String executePrD(Ly_documentos_docente entidade){
		if( !existeEP(("a_APrD_LY_DOCUMENTOS_DOCENTE")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCUMENTOS_DOCENTE(?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidade.getDoc_docente() );
			stmt.setString(3,entidade.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			
			
			erro = stmt.getString(1);
			
				
			
				entidade.setDoc_docente(stmt.getString(2));
				
			
				entidade.setNome(stmt.getString(3));
				
			
			return erro;

			} catch (java.sql.SQLException e) {

			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
	/**
	 * Same shape as executePoI: the code and name are inputs only, and only the error text in
	 * parameter 1 is read back.
	 */
	@Override
	protected String executePoD(Ly_documentos_docente entidade){
		if( !existeEP(("a_APoD_LY_DOCUMENTOS_DOCENTE")))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCUMENTOS_DOCENTE(?,?,?)}")){
			
			stmt.setString(1,null );
			stmt.setString(2,entidade.getDoc_docente() );
			stmt.setString(3,entidade.getNome() );
			stmt.registerOutParameter(1, Types.VARCHAR);

			
			stmt.execute();

			
			
			erro = stmt.getString(1);
			
				
			

			return erro;

			} catch (java.sql.SQLException e) {

			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
			}
	
	}
}
