/*
 * Defines the base persistence service for the LY_CATEGORIA_DOCENTE table, whose rows carry a
 * categoria code, a nome and an optional funcao code. It describes the three columns, checks
 * entities before insertion, alteration or removal, and calls optional database stored procedures
 * around those operations. The checks cover required and oversized fields, primary-key existence,
 * that the funcao exists in LY_FUNCAO, and that no LY_CONCURSO_DOC_HABILITACAO or LY_DOCENTE row
 * still uses a categoria being removed. Each failed check throws LyceumException with text from
 * getErrorMessage. Each procedure call returns the procedure's error text, and some calls copy the
 * values it returns back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_categoria_docente;

/**
 * The class is abstract, so a concrete subclass must supply whatever ServicoDAO still requires;
 * the type argument ties every hook below to Ly_categoria_docente entities.
 */
public abstract class ServicoCategoriaDocenteDAOBase extends ServicoDAO<Ly_categoria_docente>{
	/**
	 * Returns only the table's own name; the SQL in the reference checks names LY_FUNCAO,
	 * LY_CONCURSO_DOC_HABILITACAO and LY_DOCENTE directly.
	 */
	public String getTabela(){
	   return "LY_CATEGORIA_DOCENTE";
	}
	
	/**
	 * The sizes declared here (20, 100, 20) are the same limits enforced in validarTamanhoCampos,
	 * so changing a column width means changing both places.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap categoria = new DataMap();
		categoria.put("nomeColuna","CATEGORIA");
		categoria.put("tipoColuna", "T_CODIGO");
		categoria.put("tamanhoColuna", 20);
		listaColunas.add(categoria);
		DataMap nome = new DataMap();
		nome.put("nomeColuna","NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);
		DataMap funcao = new DataMap();
		funcao.put("nomeColuna","FUNCAO");
		funcao.put("tipoColuna", "T_CODIGO");
		funcao.put("tamanhoColuna", 20);
		listaColunas.add(funcao);
		return listaColunas;
	}
	
	
	public String getErrorMessage(String chave){
		// Each known key is looked up in MensagemLyceum, and the lookup result is used unless it
		// equals the key itself. Then the built-in Portuguese text is returned instead, so an
		// untranslated key still yields a readable message.
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.campo.categoria.nao.informado"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Campo categoria não informado." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.tamanho.campo.categoria.nao.permitido"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo categoria não permitido." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.tamanho.campo.nome.nao.permitido"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo nome não permitido." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.tamanho.campo.funcao.nao.permitido"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo funcao não permitido." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.categoriadocente.nao.cadastrado"))
			return chave.equals(MensagemLyceum.get(chave)) ? "CategoriaDocente não cadastrado." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.categoriadocente.ja.cadastrado"))
			return chave.equals(MensagemLyceum.get(chave)) ? "CategoriaDocente já cadastrado." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.categoriadocente"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe Funcao associado a CategoriaDocente." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.categoriadocente"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe Funcao associado a CategoriaDocente." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.remocao.nao.permitida.existe.categoriadocente.associado.a.concursodochabilitacao"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe CategoriaDocente associado a ConcursoDocHabilitacao." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.alteracao.nao.permitida.existe.categoriadocente.associado.a.concursodochabilitacao"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe CategoriaDocente associado a ConcursoDocHabilitacao." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.remocao.nao.permitida.existe.categoriadocente.associado.a.docente"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe CategoriaDocente associado a Docente." : MensagemLyceum.get(chave);
		if(chave.equals("lyceum.ly_categoria_docente.cadastro.alteracao.nao.permitida.existe.categoriadocente.associado.a.docente"))
			return chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe CategoriaDocente associado a Docente." : MensagemLyceum.get(chave);
		// Unknown keys come back unchanged. A key that is mistyped, or built from an operation
		// name with no matching branch, therefore surfaces as its raw key text.
		return chave;
	}
		
/*****************************************************************************************************************************************************************************************
* 
* VALIDAÇÃO PADRÃO!							
*  
******************************************************************************************************************************************************************************************/
	protected void validarNull(Ly_categoria_docente entidade, boolean validaIdentity){	
		// Only categoria is mandatory; nome and funcao may be null or empty and pass this check.
		if(Validacoes.ehNullOuVazio(entidade.getCategoria())){
			throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.campo.categoria.nao.informado"));
		}
	}

	protected void validarTamanhoCampos(Ly_categoria_docente entidade){
		// Each check is null-guarded, so absent fields pass, and length counts Java characters. A
		// 21-character categoria is rejected, while one of exactly 20 passes.
		if(entidade.getCategoria()!=null && entidade.getCategoria().length()> 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.tamanho.campo.categoria.nao.permitido"));
		if(entidade.getNome()!=null && entidade.getNome().length()> 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.tamanho.campo.nome.nao.permitido"));
		if(entidade.getFuncao()!=null && entidade.getFuncao().length()> 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.tamanho.campo.funcao.nao.permitido"));
	}

	@Override protected void validarCampos(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// Chooses which entity to check from the operation. Insertion checks the new row, removal
		// checks the row being deleted, and alteration checks both. Any other operation value
		// skips field validation entirely.
		if(operacao==OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao==OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao==OperacaoDAO.ALTERACAO){
			// The new entity is checked before the old one, so when both are invalid the error
			// reported is about the incoming data.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}			
/*****************************************************************************************************************************************************************************************
* 
* VALIDAÇÃO DE CHAVE PRIMÁRIA!	
*  
******************************************************************************************************************************************************************************************/	
	@Override protected void validarPrimaryKey(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// On removal, a missing primary key is treated the same as a key absent from the
		// repository, and both yield the not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_categoria_docente.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.categoriadocente.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration, the existence check runs only when the new entity has a primary key;
			// a null key passes this step.
			if (entidadeNova.getPK()!=null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_categoria_docente.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.categoriadocente.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion, the error is the opposite case: a key that already exists is rejected,
			// and a null key passes.
			if (entidadeNova.getPK()!=null && getRepositorio().existePK(entidadeNova.getPK(), Ly_categoria_docente.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_categoria_docente.cadastro.categoriadocente.ja.cadastrado"));
		}
	}
/*****************************************************************************************************************************************************************************************
* 
* VALIDAÇÃO DE CHAVE ESTRANGEIRA!	
*  
******************************************************************************************************************************************************************************************/	
	protected void validarForeignKeyFkCategoriaDocenteFuncao(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)  {
			// A null funcao means no function is linked, so there is nothing to look up.
			if(entidadeNova.getFuncao()==null) return;
			// na alteração, só valida quando a função mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFuncao().equals(entidadeVelha.getFuncao())) return;
			// The query only tests existence: any returned row means the funcao code is present in
			// LY_FUNCAO.
			StringBuilder query= new StringBuilder(" SELECT DISTINCT 1 FROM LY_FUNCAO WHERE ");
			Map<String, Object>params = new HashMap<String, Object>();
			query.append(" LY_FUNCAO.FUNCAO = :funcao ");
			// The code is bound as a named parameter rather than spliced into the SQL text.
			params.put("funcao", entidadeNova.getFuncao());				
			// The message key includes the lowercased operation text. An insertion produces the
			// key ending "insercao.nao.permitida.nao.existe.funcao.associado.a.categoriadocente",
			// which matches a branch in getErrorMessage.
			if(!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_categoria_docente.cadastro.")
							.append(operacao.toString().toLowerCase())
							.append(".nao.permitida.nao.existe.funcao.associado.a.categoriadocente").toString()));
		}
	}
	
	@Override protected void validarForeignKey(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// Only the funcao foreign key is checked, and only through this method.
		this.validarForeignKeyFkCategoriaDocenteFuncao(entidadeVelha, entidadeNova, operacao);
	}
/*****************************************************************************************************************************************************************************************
* 
* VALIDAÇÃO DE INTEGRIDADE REFERENCIAL!	
*  
******************************************************************************************************************************************************************************************/	
	protected void validarReferenceFkConcuDocHabilitCateg(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// Only removal runs this query; for every other operation the method does nothing.
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query= new StringBuilder(" SELECT DISTINCT 1 FROM LY_CONCURSO_DOC_HABILITACAO WHERE ");
			Map<String, Object>params = new HashMap<String, Object>();
			query.append(" LY_CONCURSO_DOC_HABILITACAO.CATEGORIA = :categoria ");
			// The categoria comes from the old entity, the row about to disappear, so any
			// habilitation row still pointing at it blocks removal.
			params.put("categoria", entidadeVelha.getCategoria());				
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_categoria_docente.cadastro.")
							.append(operacao.toString().toLowerCase())
							.append(".nao.permitida.existe.categoriadocente.associado.a.concursodochabilitacao").toString()));
		}
	}

	protected void validarReferenceFkLyDocenteLyCategorDoc(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// Same pattern as the check above, applied to LY_DOCENTE: removal is blocked while any
		// docente row still uses this categoria.
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query= new StringBuilder(" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE ");
			Map<String, Object>params = new HashMap<String, Object>();
			query.append(" LY_DOCENTE.CATEGORIA = :categoria ");
			params.put("categoria", entidadeVelha.getCategoria());				
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_categoria_docente.cadastro.")
							.append(operacao.toString().toLowerCase())
							.append(".nao.permitida.existe.categoriadocente.associado.a.docente").toString()));
		}
	}

	@Override protected void validarReferencias(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao){
		// The habilitation check runs first, so when both tables reference the categoria the
		// ConcursoDocHabilitacao message is the one thrown.
		this.validarReferenceFkConcuDocHabilitCateg(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDocenteLyCategorDoc(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_categoria_docente entidade) {
		// When the procedure does not exist the method returns null, the same value a procedure
		// reporting no error would give.
		if(!this.existeEP("a_APrI_LY_CATEGORIA_DOCENTE"))
				return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CATEGORIA_DOCENTE(?,?,?,?)}")){
			// The parameter order must match the procedure signature: 1 error text out, 2-4
			// categoria, nome and funcao.
			// Slot 1 is input-only as null; the procedure fills it with an error message, and a
			// non-null return is how the caller learns the hook rejected the row.
			stmt.setString(1, null); 
			stmt.setString(2, entidade.getCategoria());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getFuncao());
			// All four slots are registered as outputs, so the procedure can rewrite categoria,
			// nome and funcao before they are used further.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			// The returned values overwrite the entity's fields unconditionally, so a null
			// returned by the procedure clears the matching field.
			entidade.setCategoria(stmt.getString(2));
			entidade.setNome(stmt.getString(3));
			entidade.setFuncao(stmt.getString(4));
			return erro;
		}catch(SQLException e){
			// Both branches wrap the SQLException the same way. Any database failure therefore
			// reaches the caller as a TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoI(Ly_categoria_docente entidade) {
		// Same setup as executePrI, but only the error slot is read back, so this procedure cannot
		// change the entity.
		if(!this.existeEP("a_APoI_LY_CATEGORIA_DOCENTE"))
				return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CATEGORIA_DOCENTE(?,?,?,?)}")){
			stmt.setString(1, null); 
			stmt.setString(2, entidade.getCategoria());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getFuncao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			return erro;
		}catch(SQLException e){
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePrU(Ly_categoria_docente entidadeNova, Ly_categoria_docente entidadeVelha) {
		if(!this.existeEP("a_APrU_LY_CATEGORIA_DOCENTE"))
				return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seven parameters: the error text first, then the old row's categoria, nome and funcao,
		// then the new row's.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CATEGORIA_DOCENTE(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null); 
			// The old values in slots 2 to 4 are inputs only and are never read back.
			stmt.setString(2, entidadeVelha.getCategoria());
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getFuncao());
			stmt.setString(5, entidadeNova.getCategoria());
			stmt.setString(6, entidadeNova.getNome());
			stmt.setString(7, entidadeNova.getFuncao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error slot and the new-row slots 5 to 7 are outputs, so the procedure can
			// adjust the incoming values but not the old ones.
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			// Copies the procedure's values into entidadeNova; entidadeVelha is left untouched.
			entidadeNova.setCategoria(stmt.getString(5));
			entidadeNova.setNome(stmt.getString(6));
			entidadeNova.setFuncao(stmt.getString(7));
			return erro;
		}catch(SQLException e){
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoU(Ly_categoria_docente entidadeNova, Ly_categoria_docente entidadeVelha) {
		if(!this.existeEP("a_APoU_LY_CATEGORIA_DOCENTE"))
				return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Takes the same seven parameters as executePrU but reads back only the error text,
		// leaving both entities unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CATEGORIA_DOCENTE(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null); 
			stmt.setString(2, entidadeVelha.getCategoria());
			stmt.setString(3, entidadeVelha.getNome());
			stmt.setString(4, entidadeVelha.getFuncao());
			stmt.setString(5, entidadeNova.getCategoria());
			stmt.setString(6, entidadeNova.getNome());
			stmt.setString(7, entidadeNova.getFuncao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			return erro;
		}catch(SQLException e){
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePrD(Ly_categoria_docente entidade) {
		if(!this.existeEP("a_APrD_LY_CATEGORIA_DOCENTE"))
				return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors executePrI for deletion: all four slots are both sent and read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CATEGORIA_DOCENTE(?,?,?,?)}")){
			stmt.setString(1, null); 
			stmt.setString(2, entidade.getCategoria());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getFuncao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			// The entity passed in is modified in place with the procedure's returned values.
			entidade.setCategoria(stmt.getString(2));
			entidade.setNome(stmt.getString(3));
			entidade.setFuncao(stmt.getString(4));
			return erro;
		}catch(SQLException e){
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
	@Override
	protected String executePoD(Ly_categoria_docente entidade) {
		if(!this.existeEP("a_APoD_LY_CATEGORIA_DOCENTE"))
				return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Like executePoI, only the error text is read back, so the entity is not modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CATEGORIA_DOCENTE(?,?,?,?)}")){
			stmt.setString(1, null); 
			stmt.setString(2, entidade.getCategoria());
			stmt.setString(3, entidade.getNome());
			stmt.setString(4, entidade.getFuncao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1); 
			return erro;
		}catch(SQLException e){
			if (e.getErrorCode() > 50000 ) 
				throw new TechneApplicationException(e.getMessage());
			else 
				throw new TechneApplicationException(e.getMessage());
		}
	}
}
