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
import techne.lyceum.nucleo.tabela.Ly_nota_observacao;

 /**
 * ServicoNotaObservacao tem acesso ao repositorio de informações de NotaObservacao
 */
public abstract class ServicoNotaObservacaoDAOBase extends ServicoDAO<Ly_nota_observacao>{
	
	public ServicoNotaObservacaoDAOBase(){
		super();			
	}
	/**
	 * The same table name is embedded in the six stored procedure names used further down.
	 */
	public String getTabela() {
		return "LY_NOTA_OBSERVACAO";
	}
	
	/**
	 * Each column is a DataMap with keys nomeColuna, tipoColuna and tamanhoColuna, listed in the
	 * same order as the procedure parameters below. The sizes 20, 20, 20, 4, 2, 10 match the
	 * limits checked in validarTamanhoCampos, so a size changed here has to be changed there as
	 * well.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap colunaAluno = new DataMap();
		colunaAluno.put("nomeColuna", "ALUNO");
		colunaAluno.put("tipoColuna", "T_CODIGO");
		colunaAluno.put("tamanhoColuna", 20);
		listaColunas.add(colunaAluno);
			
		
		DataMap colunaDisciplina = new DataMap();
		colunaDisciplina.put("nomeColuna", "DISCIPLINA");
		colunaDisciplina.put("tipoColuna", "T_CODIGO");
		colunaDisciplina.put("tamanhoColuna", 20);
		listaColunas.add(colunaDisciplina);
			
		
		DataMap colunaTurma = new DataMap();
		colunaTurma.put("nomeColuna", "TURMA");
		colunaTurma.put("tipoColuna", "T_CODIGO");
		colunaTurma.put("tamanhoColuna", 20);
		listaColunas.add(colunaTurma);
			
		
		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ANO");
		colunaAno.put("tipoColuna", "T_ANO");
		colunaAno.put("tamanhoColuna", 4);
		listaColunas.add(colunaAno);
			
		
		DataMap colunaSemestre = new DataMap();
		colunaSemestre.put("nomeColuna", "SEMESTRE");
		colunaSemestre.put("tipoColuna", "T_SEMESTRE2");
		colunaSemestre.put("tamanhoColuna", 2);
		listaColunas.add(colunaSemestre);
			
		
		DataMap colunaProva = new DataMap();
		colunaProva.put("nomeColuna", "PROVA");
		colunaProva.put("tipoColuna", "T_PROVA10");
		colunaProva.put("tamanhoColuna", 10);
		listaColunas.add(colunaProva);
			
		
		DataMap colunaObservacao = new DataMap();
		colunaObservacao.put("nomeColuna", "OBSERVACAO");
		colunaObservacao.put("tipoColuna", "text");
		// The text column gets Integer.MAX_VALUE, the largest value an int can hold, as its size;
		// validarTamanhoCampos uses the same bound.
		colunaObservacao.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(colunaObservacao);
			
		
		
		
		return listaColunas;
	}
	
	
	/**
	 * Looks up key with MensagemLyceum.get and treats a result equal to the key itself as "not
	 * found". In that case it falls back to the built-in Portuguese text. A key not listed here is
	 * returned unchanged. For example, if the catalogue has no entry for the aluno "nao.informado"
	 * key, the result is "Campo aluno não informado.". key must not be null, because key.equals
	 * would then throw NullPointerException.
	 */
	public String getErrorMessage(String key){
		
		if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.aluno.nao.informado")){
			// When a catalogue entry exists, MensagemLyceum.get runs twice, once for the
			// comparison and once for the return value.
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo aluno não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo aluno não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.disciplina.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo disciplina não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo disciplina não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.turma.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo turma não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.turma.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo turma não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.ano.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo ano não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.ano.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo ano não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.semestre.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo semestre não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.semestre.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo semestre não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.prova.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo prova não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.prova.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo prova não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.campo.observacao.nao.informado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Campo observacao não informado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.tamanho.campo.observacao.nao.permitido")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Tamanho do campo observacao não permitido.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.notaobservacao.nao.cadastrado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "NotaObservacao não cadastrado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.notaobservacao.ja.cadastrado")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "NotaObservacao já cadastrado.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.insercao.nao.permitida.nao.existe.nota.associado.a.notaobservacao")){
			// This key and the next one are not passed as literals anywhere.
			// validarForeignKeyFkLyNotaObservacaoLyProva builds them from
			// op.toString().toLowerCase(), so they only match when op renders as INSERCAO or
			// ALTERACAO.
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Inserção não permitida: não existe Nota associado a NotaObservacao.";
		}else if(key.equals("lyceum.ly_nota_observacao.cadastro.alteracao.nao.permitida.nao.existe.nota.associado.a.notaobservacao")){
			if(!key.equals(MensagemLyceum.get(key))) return MensagemLyceum.get(key);
			else return "Alteração não permitida: não existe Nota associado a NotaObservacao.";
		}else return key;
	}
	
	/**
	 * Rejects the first required field that Validacoes.ehNullOuVazio flags, in column order, so
	 * only one missing field is reported per call. Both arms of the conditional yield oldEntity,
	 * so the object checked is always the one passed in, whatever isOld is.
	 */
	protected void validarNull(Ly_nota_observacao oldEntity, boolean isOld){
		Ly_nota_observacao entidade = (isOld ? oldEntity : oldEntity);		
		
		if(Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.aluno.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.disciplina.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getTurma())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.turma.nao.informado"));
		}
		// ano and semestre are numeric values (the procedure calls use shortValue/byteValue on
		// them), yet they go through the same helper as the text fields.
		if(Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.ano.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getSemestre())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.semestre.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getProva())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.prova.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getObservacao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.campo.observacao.nao.informado"));
		}
	}
	/**
	 * Null fields are skipped here; they pass this check. Text fields are measured by length(),
	 * and numeric fields by the length of their toString() form, so a minus sign counts as a
	 * character.
	 */
	protected void validarTamanhoCampos(Ly_nota_observacao entidade){
		
		if(entidade.getAluno() != null && entidade.getAluno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if(entidade.getTurma() != null && entidade.getTurma().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// Example: ano 2024 gives "2024", length 4, and passes; 12345 gives length 5 and throws.
		// For semestre, 12 passes, while 100 (length 3) and -10 (length 3) throw.
		if(entidade.getAno() != null && entidade.getAno().toString().length() > 4){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if(entidade.getProva() != null && entidade.getProva().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.prova.nao.permitido"));
		}
		if(entidade.getObservacao() != null && entidade.getObservacao().length() > Integer.MAX_VALUE){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.tamanho.campo.observacao.nao.permitido"));
		}
	}
	/**
	 * Chooses which entity to check from the operation: insertion checks the new one, removal the
	 * old one, and alteration both, new first, so an error in the new values is reported before
	 * one in the old. Any other op value is not checked.
	 */
	protected void validarCampos(Ly_nota_observacao oldEntity, Ly_nota_observacao newEntity, OperacaoDAO op){
		//Validação de camposDataType
		if(op == OperacaoDAO.INSERCAO){
			validarNull(newEntity, false);
			validarTamanhoCampos(newEntity);
		}else if(op == OperacaoDAO.REMOCAO){
			validarNull(oldEntity, true);
			validarTamanhoCampos(oldEntity);					
		}else if(op == OperacaoDAO.ALTERACAO){
			validarNull(newEntity, true);
			validarTamanhoCampos(newEntity);
			validarNull(oldEntity, true);
			validarTamanhoCampos(oldEntity);					
		}	
	}
	
	/**
	 * For removal, the old key must be non-null and present in the repository. For alteration, a
	 * null new key passes, and a non-null one must already exist. For insertion, a null key
	 * passes, and a non-null one must not exist yet, or "já cadastrado" is thrown.
	 */
	protected void validarPrimaryKey(Ly_nota_observacao oldEntity, Ly_nota_observacao newEntity, OperacaoDAO op){
		//Validação de Primary Key
		if(op == OperacaoDAO.REMOCAO){
			if(oldEntity.getPK() == null || !getRepositorio().existePK(oldEntity.getPK(), Ly_nota_observacao.class)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.notaobservacao.nao.cadastrado"));}
		}else if(op == OperacaoDAO.ALTERACAO){
			if(newEntity.getPK() != null && !getRepositorio().existePK(newEntity.getPK(), Ly_nota_observacao.class)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.notaobservacao.nao.cadastrado"));}
		}else if(op == OperacaoDAO.INSERCAO){
			if(newEntity.getPK() != null && getRepositorio().existePK(newEntity.getPK(), Ly_nota_observacao.class)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro.notaobservacao.ja.cadastrado"));	}
		}	
	}
	/**
	 * Requires a LY_NOTA row with the same ano, semestre, prova, disciplina, turma and aluno as
	 * the new entity. The check applies to insertion and alteration only; removal returns without
	 * checking.
	 */
	protected void validarForeignKeyFkLyNotaObservacaoLyProva(Ly_nota_observacao oldEntity, Ly_nota_observacao newEntity, OperacaoDAO op){
		if(op == OperacaoDAO.INSERCAO || op == OperacaoDAO.ALTERACAO){		
		//Validação de ForeignKey
			if(newEntity.getAno() == null || 
			   newEntity.getSemestre() == null || 
			   newEntity.getProva() == null || 
			   newEntity.getDisciplina() == null || 
			   newEntity.getTurma() == null || 
			   newEntity.getAluno() == null)return;
			   
			// On alteration, unchanged key fields mean the LY_NOTA link was already accepted, so
			// the query is skipped. oldEntity must be non-null here. A null old field makes equals
			// return false, so the query then runs.
			if(op == OperacaoDAO.ALTERACAO && 
			   newEntity.getAno().equals(oldEntity.getAno()) && 
			   newEntity.getSemestre().equals(oldEntity.getSemestre()) && 
			   newEntity.getProva().equals(oldEntity.getProva()) && 
			   newEntity.getDisciplina().equals(oldEntity.getDisciplina()) && 
			   newEntity.getTurma().equals(oldEntity.getTurma()) && 
			   newEntity.getAluno().equals(oldEntity.getAluno()))
				return;
			
			

			// SELECT DISTINCT 1 only tests whether a row exists; no LY_NOTA data is read. The
			// named placeholders are filled from the params map below.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_NOTA WHERE ");
			query.append(" LY_NOTA.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_NOTA.SEMESTRE = :semestre ");
			query.append(" AND ");
			query.append(" LY_NOTA.PROVA = :prova ");
			query.append(" AND ");
			query.append(" LY_NOTA.DISCIPLINA = :disciplina ");
			query.append(" AND ");
			query.append(" LY_NOTA.TURMA = :turma ");
			query.append(" AND ");
			query.append(" LY_NOTA.ALUNO = :aluno ");
			
			// Map keys must match the :name placeholders in the query exactly, or the repository
			// cannot bind them.
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("ano",newEntity.getAno());
			params.put("semestre",newEntity.getSemestre());
			params.put("prova",newEntity.getProva());
			params.put("disciplina",newEntity.getDisciplina());
			params.put("turma",newEntity.getTurma());
			params.put("aluno",newEntity.getAluno());			
			// The message key is assembled from the operation. For ALTERACAO it becomes
			// "lyceum.ly_nota_observacao.cadastro.alteracao.nao.permitida.nao.existe.nota.associado.a.notaobservacao",
			// which getErrorMessage resolves.
			if(!getRepositorio().existeRegistroSql( query.toString(), params)){
					throw new LyceumException(getErrorMessage("lyceum.ly_nota_observacao.cadastro." + op.toString().toLowerCase() + ".nao.permitida.nao.existe.nota.associado.a.notaobservacao"));
				}
		}
	}
	
	/**
	 * The table has a single foreign key, so this method only forwards to that one check.
	 */
	protected void validarForeignKey(Ly_nota_observacao oldEntity, Ly_nota_observacao newEntity, OperacaoDAO op){
		validarForeignKeyFkLyNotaObservacaoLyProva(oldEntity, newEntity, op);
	}
	
	/**
	 * Calls a_APrI_LY_NOTA_OBSERVACAO only if existeEP reports it; otherwise the method returns
	 * null. Parameter 1 starts as null and carries back the procedure's message. Parameters 2 to 8
	 * carry the entity fields as INOUT, and the values returned are written back into e. This lets
	 * the procedure adjust the row before it is inserted. The returned string is parameter 1.
	 */
	protected String executePrI(Ly_nota_observacao e){		
		if(!existeEP("a_APrI_LY_NOTA_OBSERVACAO")) return null;
		// Only the statement is declared in the try-with-resources, so it is closed on exit and
		// the repository's connection is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, e.getAluno());
			stmt.setString(3, e.getDisciplina());
			stmt.setString(4, e.getTurma());
			// ano goes in as BigDecimal built from its short value, and semestre from its byte
			// value. For example, ano 2024 becomes BigDecimal 2024. A null field is sent as SQL
			// NULL.
			stmt.setBigDecimal(5, e.getAno() != null ? new BigDecimal(e.getAno().shortValue()):null);
			stmt.setBigDecimal(6, e.getSemestre() != null ? new BigDecimal(e.getSemestre().byteValue()):null);
			stmt.setString(7, e.getProva());
			stmt.setString(8, e.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);
			e.setAluno(stmt.getString(2));
			e.setDisciplina(stmt.getString(3));
			e.setTurma(stmt.getString(4));
			// JDBC getShort and getByte return 0 for SQL NULL, so a NULL ano or semestre coming
			// back from the procedure becomes 0, not null.
			e.setAno( stmt.getShort(5));
			e.setSemestre( stmt.getByte(6));
			e.setProva(stmt.getString(7));
			e.setObservacao(stmt.getString(8));
			return erro;
		} catch (SQLException ex) {
			// Both branches wrap the driver message in TechneApplicationException, so callers see
			// the same exception type whatever the SQL error code is.
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
	/**
	 * Runs a_APoI_LY_NOTA_OBSERVACAO if it exists, with the same eight inputs as executePrI. Only
	 * parameter 1 is registered as OUT, so the procedure can return a message but cannot change e.
	 * It returns null when the procedure is absent.
	 */
	protected String executePoI(Ly_nota_observacao e){
		if(!existeEP("a_APoI_LY_NOTA_OBSERVACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, e.getAluno());
			stmt.setString(3, e.getDisciplina());
			stmt.setString(4, e.getTurma());
			stmt.setBigDecimal(5, e.getAno() != null ? new BigDecimal(e.getAno().shortValue()):null);
			stmt.setBigDecimal(6, e.getSemestre() != null ? new BigDecimal(e.getSemestre().byteValue()):null);
			stmt.setString(7, e.getProva());
			stmt.setString(8, e.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);			
			return erro;
		} catch (SQLException ex) {
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
	/**
	 * Sends 15 parameters: parameter 1 is the message, 2 to 8 are the old values (input only), and
	 * 9 to 15 are the new values as INOUT. Only newEntity is updated from the OUT values;
	 * oldEntity is never modified. It returns null when a_APrU_LY_NOTA_OBSERVACAO is absent.
	 */
	protected String executePrU(Ly_nota_observacao newEntity, Ly_nota_observacao oldEntity){		
		if(!existeEP("a_APrU_LY_NOTA_OBSERVACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, oldEntity.getAluno());
			stmt.setString(3, oldEntity.getDisciplina());
			stmt.setString(4, oldEntity.getTurma());
			// Old and new ano/semestre are converted the same way as in executePrI, so a null
			// stays SQL NULL on the way in.
			stmt.setBigDecimal(5, oldEntity.getAno() != null ? new BigDecimal(oldEntity.getAno().shortValue()):null);
			stmt.setBigDecimal(6, oldEntity.getSemestre() != null ? new BigDecimal(oldEntity.getSemestre().byteValue()):null);
			stmt.setString(7, oldEntity.getProva());
			stmt.setString(8, oldEntity.getObservacao());
			stmt.setString(9, newEntity.getAluno());
			stmt.setString(10, newEntity.getDisciplina());
			stmt.setString(11, newEntity.getTurma());
			stmt.setBigDecimal(12, newEntity.getAno() != null ? new BigDecimal(newEntity.getAno().shortValue()):null);
			stmt.setBigDecimal(13, newEntity.getSemestre() != null ? new BigDecimal(newEntity.getSemestre().byteValue()):null);
			stmt.setString(14, newEntity.getProva());
			stmt.setString(15, newEntity.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.LONGVARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);
			newEntity.setAluno(stmt.getString(9));
			newEntity.setDisciplina(stmt.getString(10));
			newEntity.setTurma(stmt.getString(11));
			// As in executePrI, a NULL returned for ano or semestre becomes 0 in newEntity because
			// of getShort and getByte.
			newEntity.setAno( stmt.getShort(12));
			newEntity.setSemestre( stmt.getByte(13));
			newEntity.setProva(stmt.getString(14));
			newEntity.setObservacao(stmt.getString(15));
			return erro;
		} catch (SQLException ex) {
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
	/**
	 * Passes the same 15 old and new values as executePrU, but only the message parameter is OUT,
	 * so neither entity changes. It returns null when a_APoU_LY_NOTA_OBSERVACAO is absent.
	 */
	protected String executePoU(Ly_nota_observacao newEntity, Ly_nota_observacao oldEntity){
		if(!existeEP("a_APoU_LY_NOTA_OBSERVACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, oldEntity.getAluno());
			stmt.setString(3, oldEntity.getDisciplina());
			stmt.setString(4, oldEntity.getTurma());
			stmt.setBigDecimal(5, oldEntity.getAno() != null ? new BigDecimal(oldEntity.getAno().shortValue()):null);
			stmt.setBigDecimal(6, oldEntity.getSemestre() != null ? new BigDecimal(oldEntity.getSemestre().byteValue()):null);
			stmt.setString(7, oldEntity.getProva());
			stmt.setString(8, oldEntity.getObservacao());
			stmt.setString(9, newEntity.getAluno());
			stmt.setString(10, newEntity.getDisciplina());
			stmt.setString(11, newEntity.getTurma());
			stmt.setBigDecimal(12, newEntity.getAno() != null ? new BigDecimal(newEntity.getAno().shortValue()):null);
			stmt.setBigDecimal(13, newEntity.getSemestre() != null ? new BigDecimal(newEntity.getSemestre().byteValue()):null);
			stmt.setString(14, newEntity.getProva());
			stmt.setString(15, newEntity.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);			
			return erro;
		} catch (SQLException ex) {
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
	
	/**
	 * Mirrors executePrI for deletion. It binds the eight parameters of the row being removed as
	 * INOUT and copies the returned values into e. It returns parameter 1, or null when
	 * a_APrD_LY_NOTA_OBSERVACAO is absent.
	 */
	protected String executePrD(Ly_nota_observacao e){		
		if(!existeEP("a_APrD_LY_NOTA_OBSERVACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, e.getAluno());
			stmt.setString(3, e.getDisciplina());
			stmt.setString(4, e.getTurma());
			stmt.setBigDecimal(5, e.getAno() != null ? new BigDecimal(e.getAno().shortValue()):null);
			stmt.setBigDecimal(6, e.getSemestre() != null ? new BigDecimal(e.getSemestre().byteValue()):null);
			stmt.setString(7, e.getProva());
			stmt.setString(8, e.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);
			e.setAluno(stmt.getString(2));
			e.setDisciplina(stmt.getString(3));
			e.setTurma(stmt.getString(4));
			// A NULL returned here sets ano or semestre to 0 on e, as with the other
			// getShort/getByte calls.
			e.setAno( stmt.getShort(5));
			e.setSemestre( stmt.getByte(6));
			e.setProva(stmt.getString(7));
			e.setObservacao(stmt.getString(8));
			return erro;
		} catch (SQLException ex) {
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
	/**
	 * Mirrors executePoI for deletion. It sends the removed row's values and reads back only the
	 * message in parameter 1. It returns null when a_APoD_LY_NOTA_OBSERVACAO is absent.
	 */
	protected String executePoD(Ly_nota_observacao e){
		if(!existeEP("a_APoD_LY_NOTA_OBSERVACAO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA_OBSERVACAO(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, e.getAluno());
			stmt.setString(3, e.getDisciplina());
			stmt.setString(4, e.getTurma());
			stmt.setBigDecimal(5, e.getAno() != null ? new BigDecimal(e.getAno().shortValue()):null);
			stmt.setBigDecimal(6, e.getSemestre() != null ? new BigDecimal(e.getSemestre().byteValue()):null);
			stmt.setString(7, e.getProva());
			stmt.setString(8, e.getObservacao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
			stmt.execute();
			
			erro = stmt.getString(1);			
			return erro;
		} catch (SQLException ex) {
			if(ex.getErrorCode() > 50000){
				throw new TechneApplicationException(ex.getMessage());
			}else{
				throw new TechneApplicationException(ex.getMessage());
			}
		}
	}
}
