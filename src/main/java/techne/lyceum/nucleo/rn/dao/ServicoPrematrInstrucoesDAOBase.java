/*
 * Describes the LY_PREMATR_INSTRUCOES table and guards writes to it. It lists the five column
 * definitions and maps message keys to texts. It checks an entity before insert, update or delete:
 * required fields, field lengths, primary key existence, uniqueness of OFERTA_DE_CURSO plus ORDEM,
 * and that the referenced LY_OFERTA_CURSO row exists. It also wraps optional pre and post stored
 * procedures for each operation. Each validator throws LyceumException with a text from
 * getErrorMessage. Each procedure wrapper returns null when its procedure is absent, and otherwise
 * returns the procedure's errodb output.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_prematr_instrucoes;

/**
 * Abstract base bound to the Ly_prematr_instrucoes entity; the overridden hooks receive an
 * OperacaoDAO value that decides whether the old entity, the new one or both are examined.
 */
public abstract class ServicoPrematrInstrucoesDAOBase extends ServicoDAO<Ly_prematr_instrucoes> {

	/**
	 * The same table name is written directly into the uniqueness query below, so renaming it
	 * means changing both places.
	 */
	public String getTabela() {
		return "LY_PREMATR_INSTRUCOES";
	}

	/**
	 * Builds one DataMap per column with name, type code and size, in the same order as procedure
	 * slots 2 to 6. The sizes 10, 10, 3, 100 and 2000 are the limits that validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_prematr_instr = new DataMap();
		id_prematr_instr.put("nomeColuna", "ID_PREMATR_INSTR");
		id_prematr_instr.put("tipoColuna", "T_NUMERO");
		id_prematr_instr.put("tamanhoColuna", 10);
		listaColunas.add(id_prematr_instr );

		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna", "T_NUMERO");
		oferta_de_curso.put("tamanhoColuna", 10);
		listaColunas.add(oferta_de_curso );

		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem );

		DataMap rotulo = new DataMap();
		rotulo.put("nomeColuna", "ROTULO");
		rotulo.put("tipoColuna", "T_ALFALARGE");
		rotulo.put("tamanhoColuna", 100);
		listaColunas.add(rotulo );

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao );

		return listaColunas;
	}

	/**
	 * Descobrir qual é a mensagem de erro a partir de uma chave fornecida. 
	 * Se mensagem não for encontrada, somente a chave é retornada.
	 *
	 * @param chave   chave da mensagem
	 * @return String  mensagem de erro ou a própria chave
	 */
	public String getErrorMessage(String chave) {
		// Each known key is first looked up in MensagemLyceum, and a lookup that gives back the
		// key itself counts as not found, so the built-in Portuguese text is used. chave must not
		// be null, because the first test calls chave.equals on it.
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.campo.id_prematr_instr.nao.informado")) {
			// The lookup runs twice, once to test the result and once to return it.
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Campo id_prematr_instr não informado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.id_prematr_instr.nao.permitido")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_prematr_instr não permitido.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.campo.oferta_de_curso.nao.informado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Campo oferta_de_curso não informado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo oferta_de_curso não permitido.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.campo.ordem.nao.informado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Campo ordem não informado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ordem não permitido.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.campo.rotulo.nao.informado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Campo rotulo não informado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.rotulo.nao.permitido")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo rotulo não permitido.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.campo.descricao.nao.informado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Campo descricao não informado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.nao.cadastrado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "PrematrInstrucoes não cadastrado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.ja.cadastrado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "PrematrInstrucoes já cadastrado.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.ukprematrinstrucoes.ja.cadastrado")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			// The fallback text names the same two columns that
			// validarUniqueKeyUkPrematrInstrucoes queries together.
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: OFERTA_DE_CURSO,ORDEM";
		}

		// These two keys are never passed literally; validarForeignKeyFkPrematrinstrOfertacurso
		// builds them from the lowercased operation text. They match only when that text is
		// INSERCAO or ALTERACAO.
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.prematrinstrucoes")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OfertaCurso associado a PrematrInstrucoes.";
		}
		if ( chave.equals("lyceum.ly_prematr_instrucoes.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.prematrinstrucoes")) {
			if ( !chave.equals(MensagemLyceum.get(chave)) ){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OfertaCurso associado a PrematrInstrucoes.";
		}


		// An unknown key comes back unchanged, so callers still get a non-null string to put in
		// the exception.
		return chave;
	}

	/**
	 * Valida os campos com valores "null" ou vazios.
	 *
	 * @param entidade   	DTO
	 * @param validaIdentity valida a identity da tabela. Somente valida na alteração e remoção
	*/

	protected void validarNull(Ly_prematr_instrucoes entidade,  boolean validaIdentity){

		// The id is required only when validaIdentity is true, because on insert it may still be
		// empty and executePrI reads it back from the procedure output. Checks run in column
		// order, so only the first missing field is reported.
		if (Validacoes.ehNullOuVazio(entidade.getId_prematr_instr()) && validaIdentity) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.campo.id_prematr_instr.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getRotulo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.campo.rotulo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.campo.descricao.nao.informado"));
		}

	}

	/**
	 * Valida o tamanho dos campos
	 *
	 * @param entidade   entidade
	 *
	 */

	protected void validarTamanhoCampos(Ly_prematr_instrucoes entidade) {
		// Numeric limits are measured on the decimal text, sign included. For example, 12345678901
		// has 11 characters and fails the limit of 10, and an ordem of -100 has 4 characters and
		// fails the limit of 3.
		if (entidade.getId_prematr_instr() != null &&
				entidade.getId_prematr_instr().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.id_prematr_instr.nao.permitido"));
		}
		if (entidade.getOferta_de_curso() != null &&
				entidade.getOferta_de_curso().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
		if (entidade.getOrdem() != null &&
				entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		// Text limits count Java chars in the string, compared with the column sizes declared in
		// getDefinicaoColunas.
		if (entidade.getRotulo() != null &&
				entidade.getRotulo().length() > 100) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.rotulo.nao.permitido"));
		}
		if (entidade.getDescricao() != null &&
				entidade.getDescricao().length() > 2000) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Validar campos
	 *
	 * @param entidadeVelha    entidade antes da operacao
	 * @param entidadeNova     entidade nova
	 * @param operacao    operacao dao
	 */
	@Override
	protected void validarCampos(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {
		// Insert checks only the new entity and skips the id. Removal checks only the old entity,
		// id included. Update checks both entities with the id. Any other operation value passes
		// without checks.
		if (operacao == techne.data.OperacaoDAO.INSERCAO) {

			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == techne.data.OperacaoDAO.REMOCAO) {

			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {

			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);

		}

	}
	
	/**
	 * Validar Primary Key
	 *
	 * @param entidadeVelha    entidade
	 * @param operacao    operacao dao
	 */
	@Override
	protected void validarPrimaryKey(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {

		// On removal, the old row's key must be present and found by the repository. Otherwise
		// "nao.cadastrado" is raised before anything is deleted.
		if (operacao == techne.data.OperacaoDAO.REMOCAO) {

			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prematr_instrucoes.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.nao.cadastrado"));
			}

		} else if (operacao == techne.data.OperacaoDAO.ALTERACAO) {

			// On update, only a non-null new key is looked up; a null new key is not rejected by
			// this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prematr_instrucoes.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.nao.cadastrado"));
			}

		}

	}
	
	
	/**
	 * Validar UniqueKey
	 *
	 * @param entidadeNova    entidade nova
	 * @param operacao        tipo de operacao
	 */
	protected void validarUniqueKeyUkPrematrInstrucoes(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {

		if (operacao == techne.data.OperacaoDAO.INSERCAO || operacao == techne.data.OperacaoDAO.ALTERACAO) {

			// The check is skipped on update when both columns are unchanged, with two nulls
			// counting as equal. For example, old (7, 1) and new (7, 1) returns here, while new
			// (7, 2) runs the query. Without this skip, an unchanged row would collide with
			// itself.
			if (operacao == techne.data.OperacaoDAO.ALTERACAO && ( (entidadeVelha.getOferta_de_curso() == null && entidadeNova.getOferta_de_curso() == null) || (entidadeVelha.getOferta_de_curso() != null && entidadeVelha.getOferta_de_curso().equals(entidadeNova.getOferta_de_curso())))
				&&( (entidadeVelha.getOrdem() == null && entidadeNova.getOrdem() == null) || (entidadeVelha.getOrdem() != null && entidadeVelha.getOrdem().equals(entidadeNova.getOrdem())))
				) {
				return; // Quando existe alteracao, somente valida a chave unica se algum atributo for modificado
			}

			// DISTINCT 1 only signals whether any row matches; a single existing row with the same
			// pair is enough to raise the conflict.
			String query = " SELECT DISTINCT 1" +
					" FROM LY_PREMATR_INSTRUCOES" +
					" WHERE  OFERTA_DE_CURSO = :oferta_de_curso " + 
					 " AND  ORDEM = :ordem ";

			  // The map keys must equal the named placeholders :oferta_de_curso and :ordem in the
			  // query text.
			  Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			params.put("ordem", entidadeNova.getOrdem());
			

			if (getRepositorio().existeRegistroSql(query.toString(),params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro.prematrinstrucoes.ukprematrinstrucoes.ja.cadastrado"));
			}

		}

	}

	@Override
	protected void validarUniqueKey(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {
			// The table has one unique key, so this hook only forwards to its check.
			validarUniqueKeyUkPrematrInstrucoes(entidadeVelha, entidadeNova, operacao);

	}
	
	
	/**
	 * Validar ForeignKey
	 *
	 * @param entidadeNova    entidade nova
	 * @param operacao        tipo de operacao
	 */
	protected void validarForeignKeyFkPrematrinstrOfertacurso(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {
	
		// Verificar qual foi a operacao executada

		if (operacao == techne.data.OperacaoDAO.INSERCAO || operacao == techne.data.OperacaoDAO.ALTERACAO) {

			// A null reference is accepted here; required-field rules are left to validarNull,
			// which rejects a null OFERTA_DE_CURSO on its own.
			if (entidadeNova.getOferta_de_curso() == null) {
				return; // Quando não existe dependencia com FK, retorna sem validar
			}

			// The new value is known to be non-null at this point, so calling equals on it cannot
			// fail. An unchanged reference is not queried again.
			if (operacao == techne.data.OperacaoDAO.ALTERACAO
					&& entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso())) {
				return;// Quando existe alteracao, somente valida a chave estrangeira se for a FK for alterada
			}

			// Existence of the parent offering is tested by its key column. No match means the
			// reference would be dangling.
			String query = " SELECT DISTINCT 1" +
					" FROM LY_OFERTA_CURSO" +
					" WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";

			Map<String,Object> params = new java.util.HashMap<String,Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key embeds the operation. For example, ALTERACAO gives
				// "lyceum.ly_prematr_instrucoes.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.prematrinstrucoes",
				// which is one of the two keys getErrorMessage knows.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_prematr_instrucoes.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ofertacurso.associado.a.prematrinstrucoes"));
			}

		}

	}

	@Override
	protected void validarForeignKey(Ly_prematr_instrucoes entidadeVelha, Ly_prematr_instrucoes entidadeNova, techne.data.OperacaoDAO operacao) {
			validarForeignKeyFkPrematrinstrOfertacurso(entidadeVelha, entidadeNova, operacao);

	}


	/** 
	 * Execute EP INSERCAO
	 *
	 * @param entidade  entidade a ser inserida na tabela
	 */
	@Override
	protected String executePrI(Ly_prematr_instrucoes  entidade) {
		
		
		// When the pre-insert procedure does not exist, null is returned, which tells the caller
		// apart from a procedure that ran and reported no error.
		if (!existeEP("a_APrI_LY_PREMATR_INSTRUCOES")) return null;
		// Only the statement is closed by the try-with-resources block; the connection obtained
		// from the repository is left open.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Six placeholders: slot 1 carries errodb, and slots 2 to 6 carry the five columns in
		// definition order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?)}")) {
			
			
			    // errodb is sent as SQL null and later registered as a VARCHAR output, so the
			    // procedure can return an error text in it.
			    stmt.setString(1, null); // errodb
			  				// Numbers are passed as BigDecimal built from longValue, or shortValue
			  				// for ordem; a null field is sent as SQL null.
			  				stmt.setBigDecimal(2, entidade.getId_prematr_instr() != null ? new java.math.BigDecimal(entidade.getId_prematr_instr().longValue()) : null); // pId_prematr_instr PK
							stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso().longValue()) : null); // pOferta_de_curso FK
							stmt.setBigDecimal(4, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null); // pOrdem 
							stmt.setString(5, entidade.getRotulo()); // pRotulo 
							stmt.setString(6, entidade.getDescricao()); // pDescricao 
						    // Every slot is also registered as an output after being set, making
						    // all six in-out, so the procedure can rewrite any column value.
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // pId_prematr_instr
							stmt.registerOutParameter(3, java.sql.Types.NUMERIC); // pOferta_de_curso
							stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // pOrdem
							stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // pRotulo
							stmt.registerOutParameter(6, java.sql.Types.VARCHAR); // pDescricao
			
			stmt.execute();
			// The error text is read before the columns; it is the method's return value and may
			// be null.
			erro = stmt.getString(1);
			

            	            // The procedure's output values overwrite the entity's fields in
            	            // place, so the caller's entity reflects whatever the procedure
            	            // returned.
            	            entidade.setId_prematr_instr(stmt.getLong(2));
	            	            entidade.setOferta_de_curso(stmt.getLong(3));
	            	            entidade.setOrdem(stmt.getShort(4));
	            	            entidade.setRotulo(stmt.getString(5));
	            	            entidade.setDescricao(stmt.getString(6));
	            	
            
            
            return erro;
            		
		} catch (java.sql.SQLException e) {
			
			// Any SQLException is rethrown as TechneApplicationException carrying the driver's
			// message.
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}

	/** 
	 * Execute EP INSERCAO
	 *
	 * @param entidade  entidade a ser inserida na tabela
	 */
	@Override
	protected String executePoI(Ly_prematr_instrucoes  entidade) {
		
		// The post-insert procedure gets the same six inputs, but only errodb is registered as
		// output, so the entity is not changed here.
		if (!existeEP("a_APoI_LY_PREMATR_INSTRUCOES")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?)}")) {
			
			
			    stmt.setString(1, null); // errodb
			  				stmt.setBigDecimal(2, entidade.getId_prematr_instr() != null ? new java.math.BigDecimal(entidade.getId_prematr_instr().longValue()) : null); // pId_prematr_instr PK
							stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso().longValue()) : null); // pOferta_de_curso FK
							stmt.setBigDecimal(4, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null); // pOrdem 
							stmt.setString(5, entidade.getRotulo()); // pRotulo 
							stmt.setString(6, entidade.getDescricao()); // pDescricao 
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							
			stmt.execute();
			erro = stmt.getString(1);
			

                        
                        return erro;
            		
		} catch (java.sql.SQLException e) {
			
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}

	/** 
	 * Execute EP ALTERACAO
	 *
	 * @param entidadeNova  entidade com as propriedades a ser atualizadas
	 * @param entidadeVelha entidade antes da atualização
	 */
	@Override
	protected String executePrU(Ly_prematr_instrucoes entidadeNova, Ly_prematr_instrucoes entidadeVelha) {
		

		// Eleven placeholders: errodb, then the old row's five values in slots 2 to 6, then the
		// new row's five values in slots 7 to 11.
		if (!existeEP("a_APrU_LY_PREMATR_INSTRUCOES")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			    stmt.setString(1, null); // errodb
			  				// Old values are input only; they let the procedure see what the row
			  				// held before the update.
			  				stmt.setBigDecimal(2, entidadeVelha.getId_prematr_instr() != null ? new java.math.BigDecimal(entidadeVelha.getId_prematr_instr().longValue()) : null); // pId_prematr_instrVelho PK
							stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null); // pOferta_de_cursoVelho FK
							stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(entidadeVelha.getOrdem().shortValue()) : null); // pOrdemVelho 
							stmt.setString(5, entidadeVelha.getRotulo()); // pRotuloVelho 
							stmt.setString(6, entidadeVelha.getDescricao()); // pDescricaoVelho 
							  				stmt.setBigDecimal(7, entidadeNova.getId_prematr_instr() != null ? new java.math.BigDecimal(entidadeNova.getId_prematr_instr().longValue()) : null); // pId_prematr_instrNovu PK
							stmt.setBigDecimal(8, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null); // pOferta_de_cursoNovu FK
							stmt.setBigDecimal(9, entidadeNova.getOrdem() != null ? new java.math.BigDecimal(entidadeNova.getOrdem().shortValue()) : null); // pOrdemNovu 
							stmt.setString(10, entidadeNova.getRotulo()); // pRotuloNovu 
							stmt.setString(11, entidadeNova.getDescricao()); // pDescricaoNovu 
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							// Only the new values in slots 7 to 11 are registered as outputs, so
							// the procedure may adjust what will be written.
							stmt.registerOutParameter(7, java.sql.Types.NUMERIC); // pId_prematr_instrNovu
							stmt.registerOutParameter(8, java.sql.Types.NUMERIC); // pOferta_de_cursoNovu
							stmt.registerOutParameter(9, java.sql.Types.NUMERIC); // pOrdemNovu
							stmt.registerOutParameter(10, java.sql.Types.VARCHAR); // pRotuloNovu
							stmt.registerOutParameter(11, java.sql.Types.VARCHAR); // pDescricaoNovu
			
			stmt.execute();
			erro = stmt.getString(1);
			

            	            // The adjusted new values are copied into entidadeNova; entidadeVelha
            	            // is left untouched.
            	            entidadeNova.setId_prematr_instr(stmt.getLong(7));
	            	            entidadeNova.setOferta_de_curso(stmt.getLong(8));
	            	            entidadeNova.setOrdem(stmt.getShort(9));
	            	            entidadeNova.setRotulo(stmt.getString(10));
	            	            entidadeNova.setDescricao(stmt.getString(11));
	            	
            
            return erro;
            		
		} catch (java.sql.SQLException e) {
			
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}

	/** 
	 * Execute EP ALTERACAO
	 *
	 * @param entidadeNova  entidade com as propriedades a ser atualizadas
	 * @param entidadeVelha entidade antes da atualização
	 */
	@Override
	protected String executePoU(Ly_prematr_instrucoes entidadeNova, Ly_prematr_instrucoes entidadeVelha) {
		
		// The post-update procedure receives old and new values like executePrU, but returns only
		// errodb, and neither entity is modified.
		if (!existeEP("a_APoU_LY_PREMATR_INSTRUCOES")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			
			    stmt.setString(1, null); // errodb
			  				stmt.setBigDecimal(2, entidadeVelha.getId_prematr_instr() != null ? new java.math.BigDecimal(entidadeVelha.getId_prematr_instr().longValue()) : null); // pId_prematr_instrVelho PK
							stmt.setBigDecimal(3, entidadeVelha.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null); // pOferta_de_cursoVelho FK
							stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null ? new java.math.BigDecimal(entidadeVelha.getOrdem().shortValue()) : null); // pOrdemVelho 
							stmt.setString(5, entidadeVelha.getRotulo()); // pRotuloVelho 
							stmt.setString(6, entidadeVelha.getDescricao()); // pDescricaoVelho 
							  				stmt.setBigDecimal(7, entidadeNova.getId_prematr_instr() != null ? new java.math.BigDecimal(entidadeNova.getId_prematr_instr().longValue()) : null); // pId_prematr_instrNovu PK
							stmt.setBigDecimal(8, entidadeNova.getOferta_de_curso() != null ? new java.math.BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null); // pOferta_de_cursoNovu FK
							stmt.setBigDecimal(9, entidadeNova.getOrdem() != null ? new java.math.BigDecimal(entidadeNova.getOrdem().shortValue()) : null); // pOrdemNovu 
							stmt.setString(10, entidadeNova.getRotulo()); // pRotuloNovu 
							stmt.setString(11, entidadeNova.getDescricao()); // pDescricaoNovu 
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							
			stmt.execute();
			erro = stmt.getString(1);
			

                        
                        return erro;
            		
		} catch (java.sql.SQLException e) {
			
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}

	/** 
	 * Execute EP REMOCAO
	 *
	 * @param entidade  entidade a ser removida da tabela
	 */
	@Override
	protected String executePrD(Ly_prematr_instrucoes  entidade) {
		
		// The pre-delete procedure registers all five columns as outputs, like executePrI, and its
		// results are written back into the entity below.
		if (!existeEP("a_APrD_LY_PREMATR_INSTRUCOES")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?)}")) {
			
			
			    stmt.setString(1, null); // errodb
			  				stmt.setBigDecimal(2, entidade.getId_prematr_instr() != null ? new java.math.BigDecimal(entidade.getId_prematr_instr().longValue()) : null); // pId_prematr_instr PK
							stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso().longValue()) : null); // pOferta_de_curso FK
							stmt.setBigDecimal(4, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null); // pOrdem 
							stmt.setString(5, entidade.getRotulo()); // pRotulo 
							stmt.setString(6, entidade.getDescricao()); // pDescricao 
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // pId_prematr_instr
							stmt.registerOutParameter(3, java.sql.Types.NUMERIC); // pOferta_de_curso
							stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // pOrdem
							stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // pRotulo
							stmt.registerOutParameter(6, java.sql.Types.VARCHAR); // pDescricao
			
			stmt.execute();
			erro = stmt.getString(1);
			

            	            // The entity passed for removal is overwritten with the procedure's
            	            // output values before the method returns the error text.
            	            entidade.setId_prematr_instr(stmt.getLong(2));
	            	            entidade.setOferta_de_curso(stmt.getLong(3));
	            	            entidade.setOrdem(stmt.getShort(4));
	            	            entidade.setRotulo(stmt.getString(5));
	            	            entidade.setDescricao(stmt.getString(6));
	            	
            
            return erro;
            		
		} catch (java.sql.SQLException e) {
			
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}

	/** 
	 * Execute EP REMOCAO
	 *
	 * @param entidade  entidade a ser removida da tabela
	 */
	@Override
	protected String executePoD(Ly_prematr_instrucoes  entidade) {
		
		
		// The post-delete procedure gets the removed row's five values as input and returns only
		// errodb.
		if (!existeEP("a_APoD_LY_PREMATR_INSTRUCOES")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PREMATR_INSTRUCOES(?,?,?,?,?,?)}")) {
			
			
			    stmt.setString(1, null); // errodb
			  				stmt.setBigDecimal(2, entidade.getId_prematr_instr() != null ? new java.math.BigDecimal(entidade.getId_prematr_instr().longValue()) : null); // pId_prematr_instr PK
							stmt.setBigDecimal(3, entidade.getOferta_de_curso() != null ? new java.math.BigDecimal(entidade.getOferta_de_curso().longValue()) : null); // pOferta_de_curso FK
							stmt.setBigDecimal(4, entidade.getOrdem() != null ? new java.math.BigDecimal(entidade.getOrdem().shortValue()) : null); // pOrdem 
							stmt.setString(5, entidade.getRotulo()); // pRotulo 
							stmt.setString(6, entidade.getDescricao()); // pDescricao 
						    stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // errodb
							
			stmt.execute();
			erro = stmt.getString(1);
			

                        
                        return erro;
            		
		} catch (java.sql.SQLException e) {
			
			if (e.getErrorCode() > 50000) {
				
				throw new TechneApplicationException(e.getMessage());
			
			} else {
			
			throw new TechneApplicationException(e.getMessage());
			}
		}
		
	}





}
