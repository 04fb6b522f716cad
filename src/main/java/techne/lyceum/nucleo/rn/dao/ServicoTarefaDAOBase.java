/*
 * Validates and persists LY_TAREFA rows. It declares the table's eight columns, maps message keys
 * to text, and checks an entity before insert, update or delete. validarCampos runs the null and
 * size checks on the entity or entities the operation touches. validarPrimaryKey confirms the key
 * exists for removal and update, and validarForeignKey looks up the referenced student and
 * discipline rows through the repository. Each execute method calls a stored procedure ending in
 * LY_TAREFA when existeEP reports it present, passing the entity's fields in column order and
 * returning the procedure's error text from parameter 1. Failed checks throw LyceumException with
 * text from getErrorMessage, and SQL failures become TechneApplicationException.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_tarefa;

/**
 * Abstract, so these members are reached through a concrete subclass; it overrides ServicoDAO's
 * validation and procedure hooks for Ly_tarefa.
 */
public abstract class ServicoTarefaDAOBase extends ServicoDAO<Ly_tarefa>{

	/**
	 * Returns the physical table name; every stored procedure called below carries the same
	 * suffix.
	 */
	public String getTabela() {
		return "LY_TAREFA";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with keys nomeColuna, tipoColuna and
	 * tamanhoColuna, in the same order as procedure parameters 2 to 9. The sizes 15, 20, 20, 50,
	 * 7000 and 10 match the limits in validarTamanhoCampos; DATA and DT_ENTREGA declare 23 but get
	 * no length check.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap id_tarefa = new DataMap();
		id_tarefa.put("nomeColuna","ID_TAREFA");
		id_tarefa.put("tipoColuna","T_NUMERO_GRANDE");
		id_tarefa.put("tamanhoColuna",15);
		listaColunas.add(id_tarefa);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna",20);
		listaColunas.add(aluno);
		DataMap data = new DataMap();
		data.put("nomeColuna","DATA");
		data.put("tipoColuna","T_DATA");
		data.put("tamanhoColuna",23);
		listaColunas.add(data);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna",20);
		listaColunas.add(disciplina);
		DataMap titulo = new DataMap();
		titulo.put("nomeColuna","TITULO");
		titulo.put("tipoColuna","T_ALFAMEDIUM");
		titulo.put("tamanhoColuna",50);
		listaColunas.add(titulo);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFA7000");
		descricao.put("tamanhoColuna",7000);
		listaColunas.add(descricao);
		DataMap dt_entrega = new DataMap();
		dt_entrega.put("nomeColuna","DT_ENTREGA");
		dt_entrega.put("tipoColuna","T_DATA");
		dt_entrega.put("tamanhoColuna",23);
		listaColunas.add(dt_entrega);
		DataMap lote = new DataMap();
		lote.put("nomeColuna","LOTE");
		lote.put("tipoColuna","T_NUMERO");
		lote.put("tamanhoColuna",10);
		listaColunas.add(lote);
		return listaColunas;
	}



	/**
	 * Matches chave by exact string comparison against a fixed set of keys. For a known key it
	 * asks MensagemLyceum first and treats a result equal to the key itself as no translation,
	 * falling back to the Portuguese default. Each matched key calls MensagemLyceum.get twice. A
	 * null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.id_tarefa.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_tarefa não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.id_tarefa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_tarefa não permitido.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.aluno.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo aluno não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo aluno não permitido.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.data.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo data não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.disciplina.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo disciplina não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo disciplina não permitido.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.titulo.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo titulo não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.titulo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo titulo não permitido.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.campo.descricao.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo descricao não informado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tamanho.campo.lote.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo lote não permitido.";
		}
		// Used by validarPrimaryKey for both a removal and an update whose row is not found.
		if(chave.equals("lyceum.ly_tarefa.cadastro.tarefa.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tarefa não cadastrado.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.tarefa.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tarefa já cadastrado.";
		}
		// The four insercao and alteracao keys below are assembled at run time by the foreign key
		// checks, so their spelling must stay in step with the StringBuilder calls there.
		if(chave.equals("lyceum.ly_tarefa.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.tarefa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Aluno associado a Tarefa.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.tarefa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Aluno associado a Tarefa.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.tarefa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Disciplina associado a Tarefa.";
		}
		if(chave.equals("lyceum.ly_tarefa.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.tarefa")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Disciplina associado a Tarefa.";
		}
		// Unknown keys come back as the raw key, including a built key whose operation text is
		// neither insercao nor alteracao.
		return chave;
	}

	/**
	 * Checks required fields in a fixed order and throws on the first missing one, so each call
	 * reports at most one message. Validacoes.ehNullOuVazio decides what counts as empty.
	 * id_tarefa is required only when validaIdentity is true; dt_entrega and lote are never
	 * required.
	 */
	protected void validarNull(Ly_tarefa entidade, boolean validaIdentity) {
		// The id test is evaluated first but throws only when validaIdentity is also true, so an
		// insert without an id passes.
		if(Validacoes.ehNullOuVazio(entidade.getId_tarefa()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.id_tarefa.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.aluno.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getData()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.data.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.disciplina.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getTitulo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.titulo.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.campo.descricao.nao.informado"));
	}

	/**
	 * Rejects values longer than the column sizes declared in getDefinicaoColunas. Null values
	 * pass this step, because presence is checked by validarNull.
	 */
	protected void validarTamanhoCampos(Ly_tarefa entidade) {
		// Numeric fields are measured by the length of their decimal string, so a minus sign
		// counts: 999999999999999 has 15 characters and passes, while 1000000000000000 has 16 and
		// fails.
		if(entidade.getId_tarefa() != null && entidade.getId_tarefa().toString().length() > 15  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.id_tarefa.nao.permitido"));
		if(entidade.getAluno() != null && entidade.getAluno().length() > 20  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.aluno.nao.permitido"));
		if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if(entidade.getTitulo() != null && entidade.getTitulo().length() > 50  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.titulo.nao.permitido"));
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 7000  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.descricao.nao.permitido"));
		// Same rule for lote with a limit of 10: -123456789 has 10 characters and passes, while
		// -1234567890 has 11 and fails.
		if(entidade.getLote() != null && entidade.getLote().toString().length() > 10  )
			throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tamanho.campo.lote.nao.permitido"));
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks only the new entity and does
	 * not require the id. Removal checks only the old one and requires the id. Update checks both
	 * and requires the id. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_tarefa entidadeVelha, Ly_tarefa entidadeNova, OperacaoDAO operacao){

		//Validação de nulo, vazio e tamanho dos campos.
		if(operacao==OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao==OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao==OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked after the new one, so when both are invalid the message
			// describes the new entity's problem.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}
	
	/**
	 * Insertion is not checked here. Removal fails when the old entity has no key or the
	 * repository does not find it. Update checks only when the new entity has a key, so a null key
	 * on update passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tarefa entidadeVelha, Ly_tarefa entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_tarefa.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tarefa.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// Uses the new entity's key, so an update that sets a key with no existing row fails
			// with the not-registered message.
			if(entidadeNova.getPK() != null && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_tarefa.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_tarefa.cadastro.tarefa.nao.cadastrado"));
			}
		}
	}
	

	/**
	 * Confirms the referenced student exists, for insertion and update only; every other operation
	 * returns at once.
	 */
	protected void validarForeignKeyFkLyTarefaLyAluno(Ly_tarefa entidadeVelha, Ly_tarefa entidadeNova,OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null aluno is skipped. On update an unchanged aluno is also skipped, but a change
			// from null to a value still runs the lookup, because equals on the new value returns
			// false. On insertion entidadeVelha is never dereferenced, since the operation test
			// comes first in that condition.
			if(entidadeNova.getAluno() == null)
				return;
			else{
				
				//Na alteração só valida se o aluno mudou
				if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
					return;
					
				// The value travels in the params map under the key aluno, which matches :aluno in
				// the query, instead of being written into the query text. DISTINCT 1 yields at
				// most one row however many students match.
				String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
				Map<String, Object> params = new HashMap<>();
				params.put("aluno",entidadeNova.getAluno());
				
				if(!getRepositorio().existeRegistroSql(query.toString(),params)){
					// The key is built from the lower-cased operation text; for an operation text
					// of ALTERACAO it becomes
					// lyceum.ly_tarefa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.tarefa,
					// which getErrorMessage recognises.
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tarefa.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.tarefa").toString()));
				}
			}
		}else return;	
		
	}

	/**
	 * Same pattern as the student check, applied to the disciplina field against LY_DISCIPLINA,
	 * with the same null, unchanged-value and operation rules.
	 */
	protected void validarForeignKeyFkLyTarefaLyDisciplina(Ly_tarefa entidadeVelha, Ly_tarefa entidadeNova,OperacaoDAO operacao){
		
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getDisciplina() == null)
				return;
			else{
				
				//Na alteração só valida se a disciplina mudou
				if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))
					return;
					
				String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
				Map<String, Object> params = new HashMap<>();
				params.put("disciplina",entidadeNova.getDisciplina());
				
				if(!getRepositorio().existeRegistroSql(query.toString(),params)){
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tarefa.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.tarefa").toString()));
				}
			}
		}else return;	
		
	}

	/**
	 * Runs the student check before the discipline check, so when both references are missing only
	 * the student message is thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_tarefa entidadeVelha, Ly_tarefa entidadeNova,	OperacaoDAO operacao) {
		validarForeignKeyFkLyTarefaLyAluno(entidadeVelha,entidadeNova,operacao);
		validarForeignKeyFkLyTarefaLyDisciplina(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Returns null without using the connection when existeEP reports the procedure missing.
	 * Otherwise it binds parameter 1 as the error text and parameters 2 to 9 as the fields in
	 * column order, all registered as in/out. It runs the call, copies every returned value back
	 * into the entity, and returns the error text.
	 */
	@Override
	protected String executePrI(Ly_tarefa entidade) {

		if (!existeEP("a_APrI_LY_TAREFA"))
			return null;

		// The try-with-resources closes only the statement; the connection itself is not closed
		// here.
		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TAREFA(?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 starts as SQL NULL and is read back after execute as the procedure's
			// error text, which may itself be null.
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidade.getId_tarefa() != null ? new BigDecimal(entidade.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidade.getAluno()); 
			// The java.sql.Timestamp keeps the same milliseconds as the entity's date. A null date
			// is sent as SQL NULL.
			stmt.setTimestamp(4,entidade.getData()!= null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); 
			stmt.setString(5,entidade.getDisciplina()); 
			stmt.setString(6,entidade.getTitulo()); 
			stmt.setString(7,entidade.getDescricao()); 
			stmt.setTimestamp(8,entidade.getDt_entrega()!= null ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null); 
			
			// Each field is also registered as out with the SQL type used for its input. Under
			// JDBC, reading a parameter after execute needs this registration, so parameters 2 to
			// 9 must all be registered for the copy-back below.
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.TIMESTAMP);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.TIMESTAMP);
			stmt.registerOutParameter(9,Types.NUMERIC);

			stmt.execute();
			erro = stmt.getString(1);
			
			// getLong returns 0 for an SQL NULL. If the procedure leaves the id empty, the entity
			// therefore receives 0 rather than null; lote keeps null.
			entidade.setId_tarefa(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setDisciplina(stmt.getString(5));
			entidade.setTitulo(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setDt_entrega(stmt.getTimestamp(8));
			// getObject is tested first so a NULL lote stays null instead of becoming 0.
			entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
			
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow the driver message as TechneApplicationException, so the error
			// code does not change the result.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same nine values as executePrI but registers only parameter 1 as out. The entity's
	 * fields are sent and nothing is copied back into it.
	 */
	@Override
	protected String executePoI(Ly_tarefa entidade) {

		if (!existeEP("a_APoI_LY_TAREFA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TAREFA(?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidade.getId_tarefa() != null ? new BigDecimal(entidade.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidade.getAluno()); 
			stmt.setTimestamp(4,entidade.getData()!= null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); 
			stmt.setString(5,entidade.getDisciplina()); 
			stmt.setString(6,entidade.getTitulo()); 
			stmt.setString(7,entidade.getDescricao()); 
			stmt.setTimestamp(8,entidade.getDt_entrega()!= null ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null); 
			
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro

			stmt.execute();
			// The error text is returned as received, with no check made on it here.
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
	 * Sends the old entity in parameters 2 to 9 as input only and the new entity in 10 to 17 as
	 * in/out. The old entity comes first in the call even though the method takes the new entity
	 * first. After execute, only the new entity receives the returned values.
	 */
	@Override
	protected String executePrU(Ly_tarefa entidadeNova, Ly_tarefa entidadeVelha) {

		if (!existeEP("a_APrU_LY_TAREFA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		// Seventeen placeholders: the error text, eight old fields, then eight new fields.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TAREFA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidadeVelha.getId_tarefa() != null ? new BigDecimal(entidadeVelha.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidadeVelha.getAluno()); 
			stmt.setTimestamp(4,entidadeVelha.getData()!= null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null); 
			stmt.setString(5,entidadeVelha.getDisciplina()); 
			stmt.setString(6,entidadeVelha.getTitulo()); 
			stmt.setString(7,entidadeVelha.getDescricao()); 
			stmt.setTimestamp(8,entidadeVelha.getDt_entrega()!= null ? new java.sql.Timestamp(entidadeVelha.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null); 
			stmt.setBigDecimal(10, entidadeNova.getId_tarefa() != null ? new BigDecimal(entidadeNova.getId_tarefa().longValue()) : null); 
			stmt.setString(11,entidadeNova.getAluno()); 
			stmt.setTimestamp(12,entidadeNova.getData()!= null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null); 
			stmt.setString(13,entidadeNova.getDisciplina()); 
			stmt.setString(14,entidadeNova.getTitulo()); 
			stmt.setString(15,entidadeNova.getDescricao()); 
			stmt.setTimestamp(16,entidadeNova.getDt_entrega()!= null ? new java.sql.Timestamp(entidadeNova.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(17, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null); 
			
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro
			stmt.registerOutParameter(10,Types.NUMERIC);
			stmt.registerOutParameter(11,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.TIMESTAMP);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.TIMESTAMP);
			stmt.registerOutParameter(17,Types.NUMERIC);

			stmt.execute();
			erro = stmt.getString(1);
			
			//Valor dos campos retornados pelo procedimento
			entidadeNova.setId_tarefa(stmt.getLong(10));
			entidadeNova.setAluno(stmt.getString(11));
			entidadeNova.setData(stmt.getTimestamp(12));
			entidadeNova.setDisciplina(stmt.getString(13));
			entidadeNova.setTitulo(stmt.getString(14));
			entidadeNova.setDescricao(stmt.getString(15));
			entidadeNova.setDt_entrega(stmt.getTimestamp(16));
			// lote uses the getObject test to keep NULL as null, while the id read at parameter 10
			// has no such test.
			entidadeNova.setLote(stmt.getObject(17) == null ? null : stmt.getLong(17));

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
	 * Sends the same seventeen values as executePrU but registers only the error text, so neither
	 * entity is changed by the call.
	 */
	@Override
	protected String executePoU(Ly_tarefa entidadeNova, Ly_tarefa entidadeVelha) {

		if (!existeEP("a_APoU_LY_TAREFA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TAREFA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidadeVelha.getId_tarefa() != null ? new BigDecimal(entidadeVelha.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidadeVelha.getAluno()); 
			stmt.setTimestamp(4,entidadeVelha.getData()!= null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null); 
			stmt.setString(5,entidadeVelha.getDisciplina()); 
			stmt.setString(6,entidadeVelha.getTitulo()); 
			stmt.setString(7,entidadeVelha.getDescricao()); 
			stmt.setTimestamp(8,entidadeVelha.getDt_entrega()!= null ? new java.sql.Timestamp(entidadeVelha.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote().longValue()) : null); 
			stmt.setBigDecimal(10, entidadeNova.getId_tarefa() != null ? new BigDecimal(entidadeNova.getId_tarefa().longValue()) : null); 
			stmt.setString(11,entidadeNova.getAluno()); 
			stmt.setTimestamp(12,entidadeNova.getData()!= null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null); 
			stmt.setString(13,entidadeNova.getDisciplina()); 
			stmt.setString(14,entidadeNova.getTitulo()); 
			stmt.setString(15,entidadeNova.getDescricao()); 
			stmt.setTimestamp(16,entidadeNova.getDt_entrega()!= null ? new java.sql.Timestamp(entidadeNova.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(17, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote().longValue()) : null); 
			
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro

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
	 * Same binding and copy-back as executePrI, with the procedure's returned values replacing the
	 * entity's fields.
	 */
	@Override
	protected String executePrD(Ly_tarefa entidade) {

		if (!existeEP("a_APrD_LY_TAREFA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TAREFA(?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidade.getId_tarefa() != null ? new BigDecimal(entidade.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidade.getAluno()); 
			stmt.setTimestamp(4,entidade.getData()!= null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); 
			stmt.setString(5,entidade.getDisciplina()); 
			stmt.setString(6,entidade.getTitulo()); 
			stmt.setString(7,entidade.getDescricao()); 
			stmt.setTimestamp(8,entidade.getDt_entrega()!= null ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null); 
			
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.TIMESTAMP);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.VARCHAR);
			stmt.registerOutParameter(7,Types.VARCHAR);
			stmt.registerOutParameter(8,Types.TIMESTAMP);
			stmt.registerOutParameter(9,Types.NUMERIC);

			stmt.execute();
			erro = stmt.getString(1);
			
			// The entity passed in is overwritten with whatever the procedure returns. This
			// includes 0 for a null id.
			entidade.setId_tarefa(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setDisciplina(stmt.getString(5));
			entidade.setTitulo(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setDt_entrega(stmt.getTimestamp(8));
			entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
			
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
	 * Sends the entity's fields and reads back only the error text; the entity is left unmodified.
	 */
	@Override
	protected String executePoD(Ly_tarefa entidade) {

		if (!existeEP("a_APoD_LY_TAREFA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = ""; // Mensagem de retorno.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TAREFA(?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null); // erro texto
			
			//Valor dos campos a serem passados para o procedimento
			stmt.setBigDecimal(2, entidade.getId_tarefa() != null ? new BigDecimal(entidade.getId_tarefa().longValue()) : null); 
			stmt.setString(3,entidade.getAluno()); 
			stmt.setTimestamp(4,entidade.getData()!= null ? new java.sql.Timestamp(entidade.getData().getTime()) : null); 
			stmt.setString(5,entidade.getDisciplina()); 
			stmt.setString(6,entidade.getTitulo()); 
			stmt.setString(7,entidade.getDescricao()); 
			stmt.setTimestamp(8,entidade.getDt_entrega()!= null ? new java.sql.Timestamp(entidade.getDt_entrega().getTime()) : null); 
			stmt.setBigDecimal(9, entidade.getLote() != null ? new BigDecimal(entidade.getLote().longValue()) : null); 
			
			stmt.registerOutParameter(1,Types.VARCHAR); //Parâmetro de retorno erro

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
