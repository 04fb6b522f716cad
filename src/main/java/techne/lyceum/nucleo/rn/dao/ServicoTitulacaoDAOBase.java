/*
 * Applies persistence rules for the LY_TITULACAO table on top of the generic ServicoDAO. These
 * rules cover column metadata, message lookup, field validation, key and dependency checks, and
 * calls to optional stored procedures before and after insert, update and delete. validarCampos,
 * validarPrimaryKey and validarReferencias choose their checks by OperacaoDAO and report failures
 * as LyceumException, with text from getErrorMessage. Each execute hook first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise the hook calls the
 * procedure on the repository's connection and returns the procedure's first output parameter. The
 * pre-insert, pre-update and pre-delete hooks also copy the values the procedure returns back onto
 * the entity.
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
import techne.lyceum.nucleo.tabela.Ly_titulacao;

/**
 * Abstract, so these rules are used through a subclass, which can override any of the hooks below.
 */
public abstract class ServicoTitulacaoDAOBase extends ServicoDAO<Ly_titulacao>{
	
	/**
	 * The SQL in this class writes table and procedure names literally instead of going through
	 * this method.
	 */
	public String getTabela(){
		return "LY_TITULACAO";
	}
	
	/**
	 * Builds a new list on each call, with one DataMap per column in the order TITULACAO,
	 * DESCRICAO, NR_GRAU. The sizes 20, 100 and 3 are the same limits that validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap titulacao = new DataMap();
		titulacao.put("nomeColuna", "TITULACAO");
		titulacao.put("tipoColuna", "T_CODIGO");
		titulacao.put("tamanhoColuna", 20);
		listaColunas.add(titulacao);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		DataMap nr_grau = new DataMap();
		nr_grau.put("nomeColuna", "NR_GRAU");
		nr_grau.put("tipoColuna", "T_NUMERO_PEQUENO");
		nr_grau.put("tamanhoColuna", 3);
		listaColunas.add(nr_grau);
		return listaColunas;
	}
	
	/**
	 * Takes a message key and returns display text. Any key not listed here, including the ones
	 * the reference checks build, is returned unchanged, so the caller gets the raw key as the
	 * message. A null chave fails on the first equals call with NullPointerException.
	 */
	public String getErrorMessage(String chave){
		/* Usa a mensagem cadastrada em MensagemLyceum, se houver; senão, o texto padrão. */
		if (chave.equals("lyceum.ly_titulacao.cadastro.campo.titulacao.nao.informado")){
			// MensagemLyceum returning the key itself is read as "no registered text", which
			// selects the built-in Portuguese default. Every branch below repeats this test.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo titulacao não informado.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.tamanho.campo.titulacao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo titulacao não permitido.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.tamanho.campo.nr_grau.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nr_grau não permitido.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.titulacao.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Titulacao não cadastrado.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.titulacao.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Titulacao já cadastrado.";
		}
		/* As mensagens abaixo são de exceções de referência; a chave é montada a partir
		da operação e da entidade que referencia este registro. */
		else if (chave.equals("lyceum.ly_titulacao.cadastro.remocao.nao.permitida.existe.titulacao.associado.a.curriculodocente")){
			// These keys must equal, character for character, the keys the validarReference
			// methods assemble from operacao's lowercased text. Otherwise the final else returns
			// the raw key.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Titulacao associado a CurriculoDocente.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.alteracao.nao.permitida.existe.titulacao.associado.a.curriculodocente")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Titulacao associado a CurriculoDocente.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.remocao.nao.permitida.existe.titulacao.associado.a.curriculopessoa")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Titulacao associado a CurriculoPessoa.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.alteracao.nao.permitida.existe.titulacao.associado.a.curriculopessoa")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Titulacao associado a CurriculoPessoa.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.remocao.nao.permitida.existe.titulacao.associado.a.modalidadetitulacao")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Titulacao associado a ModalidadeTitulacao.";
		}else if (chave.equals("lyceum.ly_titulacao.cadastro.alteracao.nao.permitida.existe.titulacao.associado.a.modalidadetitulacao")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Titulacao associado a ModalidadeTitulacao.";
		}else
			return chave;
	}
	
	
	/*********************************************/
	/**  GERENCIAMENTO DE VALIDATE DE OPERACOES **/
	/*********************************************/	
		
	protected void validarNull(Ly_titulacao entidade, boolean validaIdentity){
		/* Verificação de valores dos campos nulos. */
		if (Validacoes.ehNullOuVazio(entidade.getTitulacao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.campo.titulacao.nao.informado"));
	}
	
	/**
	 * Limits count characters. For NR_GRAU the number's decimal string is measured, so 999 (three
	 * characters) passes, while 1000 or -100 (four characters) fails. Null fields are skipped, and
	 * only the first field that fails is reported.
	 */
	protected void validarTamanhoCampos(Ly_titulacao entidade){
		/* Verifica se o valor dos campos não estourou o tamanho físico do campo no BD. */
		if ( (entidade.getTitulacao() != null) && (entidade.getTitulacao().length() > 20) )
			throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.tamanho.campo.titulacao.nao.permitido"));
		if ( (entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100) )
			throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.tamanho.campo.descricao.nao.permitido"));
		if ( (entidade.getNr_grau() != null) && (entidade.getNr_grau().toString().length() > 3) )
			throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.tamanho.campo.nr_grau.nao.permitido"));
	}
	
	/**
	 * The checks go to whichever row the operation touches: the new row on insert, the old row on
	 * delete, and both on update. Any other operacao value runs no checks.
	 */
	@Override
	protected void validarCampos(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if (operacao == OperacaoDAO.ALTERACAO){
			// On update the new row is checked first, so a bad new value is reported before any
			// problem in the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Delete reports "nao.cadastrado" both for a null old key and for a key with no row. Insert
	 * and update skip the lookup when the new key is null.
	 */
	@Override
	protected void validarPrimaryKey(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO){
			/* Valida se o registro já existe. Se o registro não existir, não poderá ser removido, pois não existe no BD. */
			if (entidadeVelha.getPK() == null){
				throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.titulacao.nao.cadastrado"));
			}else if (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_titulacao.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.titulacao.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.ALTERACAO){
			/* Valida se o registro já existe. Se o registro não existir, não poderá ser utilizado na alteração,
			pois não existe no BD. */
			if (entidadeNova.getPK() != null){
				// On update only the new key is looked up; the old entity's key is not checked
				// here.
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_titulacao.class))
					throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.titulacao.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.INSERCAO){
			/* Valida se o registro já existe. Se o registro já existir, não deverá ser inserida uma nova cópia. */
			if (entidadeNova.getPK() != null){
				// A key that already exists rejects the insert with the "ja.cadastrado" message.
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_titulacao.class))
					throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro.titulacao.ja.cadastrado"));
			}
		}
	}
	
	
	/***********************************/
	/** VALIDANDO REFERENCIAS FRACAS  **/
	/***********************************/

	protected void validarReferenceFkLyCurriculoDocenteLyTitulacao(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		// The dependency query runs only for REMOCAO; any other operation returns without touching
		// the database.
		if (operacao == OperacaoDAO.REMOCAO){
			/* Valida se a tupla não está relacionada a um registro em ly_curriculo_docente,
			que referencia este registro em ly_titulacao. Se a tupla estiver associada a um registro,
			a exclusão não poderá ser efetuada. */
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO_DOCENTE WHERE "+
					" LY_CURRICULO_DOCENTE.TITULACAO = :titulacao ";
			// The code goes in as a named parameter instead of being joined into the SQL text. It
			// is taken from the old entity because that is the row being removed.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("titulacao", entidadeVelha.getTitulacao());
			
			// existeRegistroSql only needs to know whether some row matches; DISTINCT 1 collapses
			// the result to a single value. The message key is built from operacao's lowercased
			// text.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.titulacao.associado.a.curriculodocente"));
		}
	}

	/**
	 * Same check as the previous method, run against LY_CURRICULO_PESSOA.
	 */
	protected void validarReferenceFkLyCurriculoPessoaLyTitulacao(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO){
			/* Valida se a tupla não está relacionada a um registro em ly_curriculo_pessoa,
			que referencia este registro em ly_titulacao. Se a tupla estiver associada a um registro,
			a exclusão não poderá ser efetuada. */
			String query = " SELECT DISTINCT 1 FROM LY_CURRICULO_PESSOA WHERE "+
					" LY_CURRICULO_PESSOA.TITULACAO = :titulacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("titulacao", entidadeVelha.getTitulacao());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.titulacao.associado.a.curriculopessoa"));
		}
	}

	/**
	 * Same check again, run against LY_MODALIDADE_TITULACAO.
	 */
	protected void validarReferenceFkLyModalidadeTitulacaoLyTitulacao(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO){
			/* Valida se a tupla não está relacionada a um registro em ly_modalidade_titulacao,
			que referencia este registro em ly_titulacao. Se a tupla estiver associada a um registro,
			a exclusão não poderá ser efetuada. */
			String query = " SELECT DISTINCT 1 FROM LY_MODALIDADE_TITULACAO WHERE "+
					" LY_MODALIDADE_TITULACAO.TITULACAO = :titulacao ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("titulacao", entidadeVelha.getTitulacao());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_titulacao.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.titulacao.associado.a.modalidadetitulacao"));
		}
	}


	/**
	 * The three checks run in fixed order, and the first one that finds a dependent row throws. So
	 * only one message is shown even when several tables reference the code.
	 */
	@Override
	protected void validarReferencias(Ly_titulacao entidadeVelha, Ly_titulacao entidadeNova, OperacaoDAO operacao){
		validarReferenceFkLyCurriculoDocenteLyTitulacao(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyCurriculoPessoaLyTitulacao(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyModalidadeTitulacaoLyTitulacao(entidadeVelha, entidadeNova, operacao);
	}
	
	/***********************************/
	/** VALIDANDO ANTES DE INSERIR    **/
	/***********************************/
	@Override
	protected String executePrI(Ly_titulacao entidade){
		// When the procedure is absent the hook returns null before it asks for a connection.
		if (!existeEP("a_APrI_LY_TITULACAO"))
			return null;
		// The connection belongs to the repository and is left open. Try-with-resources closes
		// only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Position 1 returns the error text. Positions 2 to 4 pass the entity's values in and are
		// also registered as outputs, so the procedure can rewrite the row before it is inserted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TITULACAO(?,?,?,?)}")) {
			// Position 1 is sent as NULL so the procedure starts with no error text.
			stmt.setString(1, 			null);
			stmt.setString(2, 			entidade.getTitulacao());
			stmt.setString(3, 			entidade.getDescricao());
			// NR_GRAU is sent as an integer BigDecimal bound as NUMERIC, so 3 goes out as 3 with
			// scale 0. A null value becomes SQL NULL.
			stmt.setBigDecimal(4, 		entidade.getNr_grau() != null ? new BigDecimal(entidade.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.execute();
			// erro holds whatever the procedure left in position 1 and may be null. The caller
			// decides what a non-null value means.
			erro = stmt.getString(1);
			// The returned values always replace the entity's fields. A field the procedure did
			// not change comes back holding the value that was sent.
			entidade.setTitulacao(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			// getObject is checked before getShort, so a NULL NR_GRAU returned by the procedure
			// stays null on the entity.
			entidade.setNr_grau(stmt.getObject(4) == null ? null : stmt.getShort(4));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver's message in TechneApplicationException, so every
			// SQLException leaves this method as that exception carrying the database text,
			// whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	@Override
	protected String executePoI(Ly_titulacao entidade){
		// Same inputs as executePrI, but only position 1 is an output. The entity is never
		// modified, so values the procedure changes do not reach the Java object.
		if (!existeEP("a_APoI_LY_TITULACAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The procedure is called with four parameters in the same order as the pre-insert
		// procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TITULACAO(?,?,?,?)}")) {
			stmt.setString(1, 			null);
			stmt.setString(2, 			entidade.getTitulacao());
			stmt.setString(3, 			entidade.getDescricao());
			stmt.setBigDecimal(4, 		entidade.getNr_grau() != null ? new BigDecimal(entidade.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/***********************************/
	/** VALIDANDO ANTES DE ATUALIZAR  **/
	/***********************************/
	@Override
	protected String executePrU(Ly_titulacao entidadeNova, Ly_titulacao entidadeVelha){
		if (!existeEP("a_APrU_LY_TITULACAO"))
			return null;
		// Same connection handling as the insert hooks: the repository's connection stays open and
		// only the statement is closed.
		Connection conn = getRepositorio().getConnection(); 
		String erro = "";
		// Positions 2 to 4 carry the old values as input only. Positions 5 to 7 carry the new
		// values as input and output, so the procedure can rewrite the new row but not the old
		// one.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TITULACAO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, 			null);
			// The procedure receives the old row before the new one, the reverse of this method's
			// parameter order.
			stmt.setString(2, 			entidadeVelha.getTitulacao());
			stmt.setString(3, 			entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, 		entidadeVelha.getNr_grau() != null ? new BigDecimal(entidadeVelha.getNr_grau()) : null);
			stmt.setString(5, 			entidadeNova.getTitulacao());
			stmt.setString(6, 			entidadeNova.getDescricao());
			stmt.setBigDecimal(7, 		entidadeNova.getNr_grau() != null ? new BigDecimal(entidadeNova.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is updated from the outputs; entidadeVelha stays as it was passed
			// in.
			entidadeNova.setTitulacao(stmt.getString(5));
			entidadeNova.setDescricao(stmt.getString(6));
			// As in executePrI, a NULL NR_GRAU returned here stays null.
			entidadeNova.setNr_grau(stmt.getObject(7) == null ? null : stmt.getShort(7));
			return erro;
		} catch (SQLException e) {
			// As in the insert hooks, any SQLException is rethrown as TechneApplicationException
			// with the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	@Override
	protected String executePoU(Ly_titulacao entidadeNova, Ly_titulacao entidadeVelha){
		// Like executePoI, this returns null when the procedure is missing.
		if (!existeEP("a_APoU_LY_TITULACAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Sends the old row and then the new row in seven positions, like the pre-update call, but
		// reads back only the error text. Neither entity is changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TITULACAO(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, 			null);
			stmt.setString(2, 			entidadeVelha.getTitulacao());
			stmt.setString(3, 			entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, 		entidadeVelha.getNr_grau() != null ? new BigDecimal(entidadeVelha.getNr_grau()) : null);
			stmt.setString(5, 			entidadeNova.getTitulacao());
			stmt.setString(6, 			entidadeNova.getDescricao());
			stmt.setBigDecimal(7, 		entidadeNova.getNr_grau() != null ? new BigDecimal(entidadeNova.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// If the procedure ran without error, the return value is whatever it left in position
			// 1.
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	
	/***********************************/
	/** VALIDANDO ANTES DE REMOVER    **/
	/***********************************/
	@Override
	protected String executePrD(Ly_titulacao entidade){
		// The delete hooks skip the call and return null when the procedure is not defined.
		if (!existeEP("a_APrD_LY_TITULACAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Unlike the post-delete hook, this call may rewrite the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TITULACAO(?,?,?,?)}")) {
			// Same parameter layout as executePrI: the values the procedure returns overwrite the
			// entity's fields, and a NULL NR_GRAU stays null.
			stmt.setString(1, 			null);
			stmt.setString(2, 			entidade.getTitulacao());
			stmt.setString(3, 			entidade.getDescricao());
			stmt.setBigDecimal(4, 		entidade.getNr_grau() != null ? new BigDecimal(entidade.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setTitulacao(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setNr_grau(stmt.getObject(4) == null ? null : stmt.getShort(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Mirrors executePrD's inputs, but after the call only position 1 is read.
	 */
	@Override
	protected String executePoD(Ly_titulacao entidade){
		if (!existeEP("a_APoD_LY_TITULACAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Titulacao, descricao and NR_GRAU are sent in the same positions as the pre-delete call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TITULACAO(?,?,?,?)}")) {
			stmt.setString(1, 			null);
			stmt.setString(2, 			entidade.getTitulacao());
			stmt.setString(3, 			entidade.getDescricao());
			stmt.setBigDecimal(4, 		entidade.getNr_grau() != null ? new BigDecimal(entidade.getNr_grau()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// The entity keeps the values it had before the call, since no output other than the
			// error text is registered.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Failures are wrapped the same way as in the other hooks.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
