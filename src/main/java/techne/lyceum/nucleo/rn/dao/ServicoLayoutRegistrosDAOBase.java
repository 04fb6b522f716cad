/*
 * Describes the LY_LAYOUT_REGISTROS table and enforces its rules before rows are inserted, changed
 * or removed, using the repository from the ServicoDAO parent for SQL checks. getDefinicaoColunas
 * lists the six columns with their types and sizes, and validarTamanhoCampos checks the same
 * sizes. Each validation override throws a LyceumException as soon as one rule fails, with its
 * text resolved through getErrorMessage. The execute methods call optional database procedures by
 * name and pass all six fields plus an error slot in position 1. Some of them also copy the values
 * the procedure returns back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_layout_registros;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves abstract; the methods
 * here fill in the table-specific parts for Ly_layout_registros.
 */
public abstract class ServicoLayoutRegistrosDAOBase extends ServicoDAO<Ly_layout_registros> {
	
	public String getTabela(){
		return "LY_LAYOUT_REGISTROS";
	}	

	/**
	 * Builds a new list on every call, in column order LAYOUT, REGISTRO, ORDEM, TIPO, TRANSACAO,
	 * ATIVADO; each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna;
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "LAYOUT");
		coluna.put("tipoColuna", "T_ALFASMALL");
		coluna.put("tamanhoColuna", 15);

		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "REGISTRO");
		coluna.put("tipoColuna", "T_ALFASMALL");
		coluna.put("tamanhoColuna", 15);

		listaColunas.add(coluna);
		
		// ORDEM is the only numeric column; its size 3 is read as a digit count by
		// validarTamanhoCampos.
		coluna = new DataMap();
		coluna.put("nomeColuna", "ORDEM");
		coluna.put("tipoColuna", "T_NUMERO_PEQUENO");
		coluna.put("tamanhoColuna", 3);

		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "TIPO");
		coluna.put("tipoColuna", "T_ALFASMALL");
		coluna.put("tamanhoColuna", 15);

		listaColunas.add(coluna);
		
		// TRANSACAO and ATIVADO are one-character T_SIMNAO columns; the procedures below bind them
		// as CHAR.
		coluna = new DataMap();
		coluna.put("nomeColuna", "TRANSACAO");
		coluna.put("tipoColuna", "T_SIMNAO");
		coluna.put("tamanhoColuna", 1);

		listaColunas.add(coluna);
		
		coluna = new DataMap();
		coluna.put("nomeColuna", "ATIVADO");
		coluna.put("tipoColuna", "T_SIMNAO");
		coluna.put("tamanhoColuna", 1);

		listaColunas.add(coluna);
		
		return listaColunas;
	}
	
	
	/**
	 * Resolves a message key in two steps: a text from MensagemLyceum wins, and the Portuguese
	 * text written here is used only when the lookup hands back the key itself, which is taken to
	 * mean it has no entry. A key not listed here comes back unchanged as its own message. A null
	 * key throws NullPointerException on the first equals.
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.layout.nao.informado")) {
			// The lookup runs twice on a hit, once to compare and once to return.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo layout não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.layout.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo layout não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.registro.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo registro não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.registro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo registro não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo ordem não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo ordem não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.tipo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo tipo não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo tipo não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.transacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo transacao não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.transacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo transacao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.campo.ativado.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Campo ativado não informado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.tamanho.campo.ativado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Tamanho do campo ativado não permitido.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.layoutregistros.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "LayoutRegistros não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.layoutregistros.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "LayoutRegistros já cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.insercao.nao.permitida.nao.existe.layout.associado.a.layoutregistros")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Inserção não permitida: não existe Layout associado a LayoutRegistros.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.alteracao.nao.permitida.nao.existe.layout.associado.a.layoutregistros")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: não existe Layout associado a LayoutRegistros.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.remocao.nao.permitida.existe.layoutregistros.associado.a.layoutcampos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Remoção não permitida: existe LayoutRegistros associado a LayoutCampos.";
		}
		
		if (chave.equals("lyceum.ly_layout_registros.cadastro.alteracao.nao.permitida.existe.layoutregistros.associado.a.layoutcampos")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}

			return "Alteração não permitida: existe LayoutRegistros associado a LayoutCampos.";
		}

		// Also reached by keys built at runtime in the foreign-key and reference checks when the
		// operation name does not match any listed key.
		return chave;
	}

	/**
	 * Checks the six fields in column order and throws for the first one that ehNullOuVazio
	 * reports as missing. A row missing both LAYOUT and TIPO reports only LAYOUT. validaIdentity
	 * does not affect which fields are checked.
	 */
	protected void validarNull(Ly_layout_registros entidade, boolean validaIdentity) {

		String mensagem;
		
		if (Validacoes.ehNullOuVazio(entidade.getLayout())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.layout.nao.informado");
			
			throw new LyceumException(mensagem);	
		}
				
		if (Validacoes.ehNullOuVazio(entidade.getRegistro())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.registro.nao.informado");
			
			throw new LyceumException(mensagem);	
		}
				
		// ORDEM is passed to the same helper as the string fields, so ehNullOuVazio must accept
		// the numeric getter's type.
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.ordem.nao.informado");
			
			throw new LyceumException(mensagem);	
		}
				
		if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.tipo.nao.informado");
			
			throw new LyceumException(mensagem);	
		}
				
		if (Validacoes.ehNullOuVazio(entidade.getTransacao())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.transacao.nao.informado");
			
			throw new LyceumException(mensagem);	
		}
				
		if (Validacoes.ehNullOuVazio(entidade.getAtivado())) {
		
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.campo.ativado.nao.informado");
			
			throw new LyceumException(mensagem);	
		}

	}

	/**
	 * Limits mirror tamanhoColuna in getDefinicaoColunas: 15 for the text fields and 1 for the
	 * flags. Null fields pass here because validarNull covers them.
	 */
	protected void validarTamanhoCampos(Ly_layout_registros entidade) {

		String mensagem;
		
		if (entidade.getLayout() != null && entidade.getLayout().length() > 15) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.layout.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}
		
		if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.registro.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}
		
		// ORDEM is measured by its decimal text, sign included. 999 gives "999" and passes, 1000
		// gives "1000" and fails, -99 gives "-99" and passes, and -100 fails.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.ordem.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}
		
		if (entidade.getTipo() != null && entidade.getTipo().length() > 15) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.tipo.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}
		
		if (entidade.getTransacao() != null && entidade.getTransacao().length() > 1) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.transacao.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}
		
		if (entidade.getAtivado() != null && entidade.getAtivado().length() > 1) {
			
			mensagem = getErrorMessage("lyceum.ly_layout_registros.cadastro.tamanho.campo.ativado.nao.permitido");
			
			throw new LyceumException(mensagem);				
		}

	}
	
	/**
	 * Chooses which entity to check by operation. Insert checks only the new row, remove checks
	 * only the old one, and update checks the new row first, so its error is the one reported. Any
	 * other operation value skips both checks.
	 */
	@Override
	protected void validarCampos(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO){
			
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO){
			
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Compares getPK() against the repository: remove needs an existing key, update fails only for
	 * a non-null key that is missing, and insert fails only for a non-null key that already
	 * exists. For example, an update whose new entity has a null key passes this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO){ 
			// A null key is rejected here before existePK is called; the update and insert
			// branches instead skip the lookup when the key is null.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_registros.class)){
				
				String mensagem = this.getErrorMessage("lyceum.ly_layout_registros.cadastro.layoutregistros.nao.cadastrado");
				
				
				throw new LyceumException(mensagem);
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_registros.class)){
				
				String mensagem = this.getErrorMessage("lyceum.ly_layout_registros.cadastro.layoutregistros.nao.cadastrado");
				
				
				throw new LyceumException(mensagem);
			}
		} else if (operacao == OperacaoDAO.INSERCAO){
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_registros.class)){
				
				String mensagem = this.getErrorMessage("lyceum.ly_layout_registros.cadastro.layoutregistros.ja.cadastrado");
				
				
				throw new LyceumException(mensagem);
			}
		}
	}
	
	/**
	 * Before insert or update, makes sure the LAYOUT value names an existing row in LY_LAYOUT;
	 * removals are never checked here.
	 */
	protected void validarForeignKeyFkLyLayoutRegistrosLyLayout(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){

			// A null layout skips the lookup; validarNull rejects that case separately for insert
			// and update.
			if(entidadeNova.getLayout() == null) return;
			// Na alteração, só valida se o layout mudou
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getLayout().equals(entidadeVelha.getLayout())) return;
			
			StringBuilder query = new StringBuilder();
			// DISTINCT 1 only signals existence, and :layout is bound by name through params, so
			// the value is not spliced into the SQL text.
			query.append(" SELECT DISTINCT 1 FROM LY_LAYOUT WHERE  LY_LAYOUT.LAYOUT = :layout ");
			
			Map<String, Object> params = new HashMap<String, Object>();	
			params.put("layout", entidadeNova.getLayout());
			
			if(!this.getRepositorio().existeRegistroSql(query.toString(), params)){
				
				// The key is built from the lowercased operation name. With "insercao" or
				// "alteracao" it matches the two "nao.existe.layout" keys in getErrorMessage; any
				// other name yields a key that getErrorMessage returns as the raw string.
				String mensagem = this.getErrorMessage("lyceum.ly_layout_registros.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.layout.associado.a.layoutregistros");
				
				throw new LyceumException(mensagem);
			}
		}
	}

	
	/**
	 * Currently delegates to the single LY_LAYOUT check; further foreign-key checks would be
	 * chained here.
	 */
	@Override
	protected void validarForeignKey(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao) {	
		this.validarForeignKeyFkLyLayoutRegistrosLyLayout(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal of a row that LY_LAYOUT_CAMPOS still uses, matched on both REGISTRO and
	 * LAYOUT of the old entity. Insert and update are not checked, even though getErrorMessage has
	 * an "alteracao" text for this case.
	 */
	protected void validarReferenceFkLyLayoutCamposLyLayoutRegistros(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			
			StringBuilder query = new StringBuilder();
			// Both columns must match, so a LAYOUT_CAMPOS row with the same REGISTRO under a
			// different LAYOUT does not block the removal.
			query.append(" SELECT DISTINCT 1 FROM LY_LAYOUT_CAMPOS WHERE  LY_LAYOUT_CAMPOS.REGISTRO = :registro  AND  LY_LAYOUT_CAMPOS.LAYOUT = :layout ");
			
			Map<String, Object> params = new HashMap<String, Object>();	
			params.put("registro", entidadeVelha.getRegistro());
			params.put("layout", entidadeVelha.getLayout());
			
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				
				// For a removal the operation text must lowercase to "remocao" to match the
				// "remocao.nao.permitida" key above.
				String mensagem = this.getErrorMessage("lyceum.ly_layout_registros.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.layoutregistros.associado.a.layoutcampos");
				
				throw new LyceumException(mensagem);
			}
		}
	}

	
	/**
	 * Delegates to the only incoming-reference check, the LY_LAYOUT_CAMPOS lookup used on removal.
	 */
	@Override
	protected void validarReferencias(Ly_layout_registros entidadeVelha, Ly_layout_registros entidadeNova, OperacaoDAO operacao) {	
		this.validarReferenceFkLyLayoutCamposLyLayoutRegistros(entidadeVelha, entidadeNova, operacao);
	}
	
	///////////////////////////////////////////////////////////////////////
	// STORED PROCEDURES
	///////////////////////////////////////////////////////////////////////


	@Override
	protected String executePrI(Ly_layout_registros entidade) {
		
		// Returns null without touching the database when existeEP reports that the procedure does
		// not exist.
		if (!this.existeEP("a_APrI_LY_LAYOUT_REGISTROS"))
			return null;
		
		// try-with-resources closes only the statement; the connection taken from the repository
		// is not closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = ""; 
		
		// Seven positions: 1 carries the error text and 2 to 7 carry the fields in column order.
		// All seven are registered as output, so the procedure can rewrite the row before it is
		// used.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?)}")){	
			
			
	// Position 1 is bound to null as input and also registered for output, so its outgoing value
	// is whatever the procedure writes.
	stmt.setString(1,   null);
	stmt.setString(2, entidade.getLayout());
	stmt.setString(3, entidade.getRegistro());
	// ORDEM is sent as a NUMERIC through its short value. For example, Ordem 7 is bound as
	// BigDecimal 7, and a null Ordem is bound as SQL NULL.
	stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
	stmt.setString(5, entidade.getTipo());
	stmt.setString(6, entidade.getTransacao());
	stmt.setString(7, entidade.getAtivado());
			
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro
			
	stmt.registerOutParameter( 2, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 3, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 4, java.sql.Types.NUMERIC);
	stmt.registerOutParameter( 5, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 6, java.sql.Types.CHAR);
	stmt.registerOutParameter( 7, java.sql.Types.CHAR);
			
			stmt.execute();
			
			// The error slot's content is returned as is; it is null when the procedure leaves it
			// unset.
			erro = stmt.getString( 1);
			
	// Copies the procedure's outputs back into the same entity, so values it changed replace the
	// caller's.
	entidade.setLayout(stmt.getString(2));
	entidade.setRegistro(stmt.getString(3));
	// getShort returns 0 for SQL NULL, so a NULL ORDEM coming back is stored as 0, not null.
	entidade.setOrdem(stmt.getShort(4));
	entidade.setTipo(stmt.getString(5));
	entidade.setTransacao(stmt.getString(6));
	entidade.setAtivado(stmt.getString(7));
			
			return erro;
			
		} catch (SQLException e){
			
			// Both branches wrap the driver message in the same TechneApplicationException, so the
			// error code does not change what the caller receives.
			if ((e.getErrorCode() > 50000)) {				
				
				throw new TechneApplicationException(e.getMessage());
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	
	@Override
	protected String executePoI(Ly_layout_registros entidade) {
		
		// Same binding as executePrI, but only the error slot is registered for output, so the
		// entity is never modified.
		if (!this.existeEP("a_APoI_LY_LAYOUT_REGISTROS"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?)}")){	
			
			
	stmt.setString(1,   null);
			
	stmt.setString(2, entidade.getLayout());
	stmt.setString(3, entidade.getRegistro());
	stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
	stmt.setString(5, entidade.getTipo());
	stmt.setString(6, entidade.getTransacao());
	stmt.setString(7, entidade.getAtivado());
		
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro
							
			stmt.execute();
			
			// Null when the procedure does not set the error slot; the caller also gets null when
			// the procedure is absent.
			erro = stmt.getString( 1);
			
			return erro;
			
		} catch (SQLException e){
			
			if ((e.getErrorCode() > 50000)) {				
				
				throw new TechneApplicationException(e.getMessage());
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		}

		
	}
	
	@Override
	protected String executePrU(Ly_layout_registros entidadeNova, Ly_layout_registros entidadeVelha) {
		
		// Update variant: the procedure receives both the old and the new row in one call.
		if (!this.existeEP("a_APrU_LY_LAYOUT_REGISTROS"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		// Thirteen positions: 1 is the error slot, 2 to 7 carry the old row and 8 to 13 the new
		// row, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){	
			
			
	stmt.setString(1,   null);

	// Old values are input only and are never read back.
	stmt.setString(2, entidadeVelha.getLayout());
	stmt.setString(3, entidadeVelha.getRegistro());
	stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
	stmt.setString(5, entidadeVelha.getTipo());
	stmt.setString(6, entidadeVelha.getTransacao());
	stmt.setString(7, entidadeVelha.getAtivado());
	// New values go in positions 8 to 13 and are also registered for output below, so the
	// procedure can change them.
	stmt.setString(8, entidadeNova.getLayout());
	stmt.setString(9, entidadeNova.getRegistro());
	stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
	stmt.setString(11, entidadeNova.getTipo());
	stmt.setString(12, entidadeNova.getTransacao());
	stmt.setString(13, entidadeNova.getAtivado());
			
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro
			
	stmt.registerOutParameter( 8, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 9, java.sql.Types.VARCHAR);
	// Position 10 is the new ORDEM, registered as NUMERIC to match how it is bound.
	stmt.registerOutParameter( 10, java.sql.Types.NUMERIC);
	stmt.registerOutParameter( 11, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 12, java.sql.Types.CHAR);
	stmt.registerOutParameter( 13, java.sql.Types.CHAR);
					
			
			stmt.execute();
			
			erro = stmt.getString( 1);
			
	// Only entidadeNova is updated from the outputs; entidadeVelha keeps the values it had on
	// entry.
	entidadeNova.setLayout(stmt.getString(8));
	entidadeNova.setRegistro(stmt.getString(9));
	// As in executePrI, a NULL ORDEM returned in position 10 becomes 0.
	entidadeNova.setOrdem(stmt.getShort(10));
	entidadeNova.setTipo(stmt.getString(11));
	entidadeNova.setTransacao(stmt.getString(12));
	entidadeNova.setAtivado(stmt.getString(13));
			
			return erro;
			
		} catch (SQLException e){
			
			if ((e.getErrorCode() > 50000)) {   
				
				throw new TechneApplicationException(e.getMessage());
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoU(Ly_layout_registros entidadeNova, Ly_layout_registros entidadeVelha) {
		
		// Same thirteen-position binding as executePrU, but only the error slot is read, so
		// neither entity changes.
		if (!this.existeEP("a_APoU_LY_LAYOUT_REGISTROS"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			
			
			
	stmt.setString(1,   null);
			
	stmt.setString(2, entidadeVelha.getLayout());
	stmt.setString(3, entidadeVelha.getRegistro());
	stmt.setBigDecimal(4, (entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
	stmt.setString(5, entidadeVelha.getTipo());
	stmt.setString(6, entidadeVelha.getTransacao());
	stmt.setString(7, entidadeVelha.getAtivado());
	stmt.setString(8, entidadeNova.getLayout());
	stmt.setString(9, entidadeNova.getRegistro());
	stmt.setBigDecimal(10, (entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
	stmt.setString(11, entidadeNova.getTipo());
	stmt.setString(12, entidadeNova.getTransacao());
	stmt.setString(13, entidadeNova.getAtivado());
			
			// Only position 1 is registered; positions 2 to 13 are plain inputs.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro		
							
			stmt.execute();
			
			erro = stmt.getString( 1);
			
			return erro;
			
		} catch (SQLException e){
			
			if ((e.getErrorCode() > 50000)) {   
				
				throw new TechneApplicationException(e.getMessage());
				
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}
	
	@Override
	protected String executePrD(Ly_layout_registros entidade) {
		
		// Removal variant with the same seven-position layout and write-back as executePrI, called
		// with the single row being removed.
		if (!this.existeEP("a_APrD_LY_LAYOUT_REGISTROS"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?)}")){
			
			
			
	stmt.setString(1,   null);
			
	stmt.setString(2, entidade.getLayout());
	stmt.setString(3, entidade.getRegistro());
	stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
	stmt.setString(5, entidade.getTipo());
	stmt.setString(6, entidade.getTransacao());
	stmt.setString(7, entidade.getAtivado());
		
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro
			
	// Registering 2 to 7 lets the procedure return altered field values, which are copied into the
	// entity below.
	stmt.registerOutParameter( 2, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 3, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 4, java.sql.Types.NUMERIC);
	stmt.registerOutParameter( 5, java.sql.Types.VARCHAR);
	stmt.registerOutParameter( 6, java.sql.Types.CHAR);
	stmt.registerOutParameter( 7, java.sql.Types.CHAR);
					
			
			stmt.execute();
			
			erro = stmt.getString( 1);
			
	// After this the entity holds the procedure's values, which may differ from those checked by
	// validarCampos and validarPrimaryKey.
	entidade.setLayout(stmt.getString(2));
	entidade.setRegistro(stmt.getString(3));
	// A NULL ORDEM coming back is stored as 0 through getShort.
	entidade.setOrdem(stmt.getShort(4));
	entidade.setTipo(stmt.getString(5));
	entidade.setTransacao(stmt.getString(6));
	entidade.setAtivado(stmt.getString(7));
			
			return erro;
			
		} catch (SQLException e){
			if ((e.getErrorCode() > 50000)) {				
				
				throw new TechneApplicationException(e.getMessage());
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	}
	
	
	@Override
	protected String executePoD(Ly_layout_registros entidade) {
		
		// Same seven inputs as executePrD, but only the error slot is read back, leaving the
		// entity unchanged.
		if (!this.existeEP("a_APoD_LY_LAYOUT_REGISTROS"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_REGISTROS(?,?,?,?,?,?,?)}")){
			
			
			
	stmt.setString(1,   null);
			
	stmt.setString(2, entidade.getLayout());
	stmt.setString(3, entidade.getRegistro());
	stmt.setBigDecimal(4, (entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null));
	stmt.setString(5, entidade.getTipo());
	stmt.setString(6, entidade.getTransacao());
	stmt.setString(7, entidade.getAtivado());
		
			// The thrown TechneApplicationException below carries only the driver message, not the
			// error code.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR); // Erro		
							
			stmt.execute();
			
			erro = stmt.getString( 1);
			
			return erro;
			
		} catch (SQLException e){
			if ((e.getErrorCode() > 50000)) {				
				
				throw new TechneApplicationException(e.getMessage());
			} else {
				
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}
	

}
