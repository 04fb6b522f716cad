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
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie;

/**
 * Abstract, so only a subclass can be instantiated; the generic argument ties every hook below to
 * Ly_auxturmaserie entities.
 */
public abstract class ServicoAuxturmaserieDAOBase extends ServicoDAO<Ly_auxturmaserie>{

	/**
	 * The SQL and procedure names in this class spell the table name inline rather than calling
	 * this method, so a rename must touch all of them.
	 */
	public  String getTabela(){
		return "LY_AUXTURMASERIE";
	}
	
	public List<DataMap> getDefinicaoColunas() {
    
	    // Builds one DataMap per column with the keys nomeColuna, tipoColuna and tamanhoColuna.
	    // The order GRADE_ID, AUXILIAR, FUNCAO, ALUNO, MONITORIA_PAGA is also the order that
	    // stored-procedure parameters 2 to 6 use below.
	    List<DataMap> listaColunas = new ArrayList<DataMap>();
		
	   	DataMap grade_id = new DataMap();
	    grade_id.put("nomeColuna", "GRADE_ID");
	    grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
	    // The size 15 is the same limit validarTamanhoCampos applies to the decimal text of
	    // GRADE_ID, so a change to one must be matched in the other.
	    grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);
	    	   	DataMap auxiliar = new DataMap();
	    auxiliar.put("nomeColuna", "AUXILIAR");
	    auxiliar.put("tipoColuna", "T_CODIGO");
	    auxiliar.put("tamanhoColuna", 20);
		listaColunas.add(auxiliar);
	    	   	DataMap funcao = new DataMap();
	    funcao.put("nomeColuna", "FUNCAO");
	    funcao.put("tipoColuna", "T_CODIGO");
	    funcao.put("tamanhoColuna", 20);
		listaColunas.add(funcao);
	    	   	DataMap aluno = new DataMap();
	    aluno.put("nomeColuna", "ALUNO");
	    aluno.put("tipoColuna", "T_CODIGO");
	    // ALUNO is the only column here that validarNull does not require, but it is still limited
	    // to 20 characters.
	    aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
	    	   	DataMap monitoria_paga = new DataMap();
	    monitoria_paga.put("nomeColuna", "MONITORIA_PAGA");
	    monitoria_paga.put("tipoColuna", "T_SIMNAO");
	    // Size 1 matches the check that rejects any MONITORIA_PAGA longer than one character.
	    monitoria_paga.put("tamanhoColuna", 1);
		listaColunas.add(monitoria_paga);
	    	    
	    return listaColunas;
	}
	
	
	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation, and when the lookup gives back the key unchanged it falls back to the fixed
	 * Portuguese text. A key that matches no branch is returned as it is, so a key built with an
	 * unexpected operation name reaches the user as the raw key. msg must be non-null because
	 * msg.equals runs first.
	 */
	public String getErrorMessage(String msg) {
		if(msg.equals("lyceum.ly_auxturmaserie.cadastro.campo.grade_id.nao.informado")){
			// On a hit the lookup runs twice: once for the comparison and once for the returned
			// value.
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Campo grade_id não informado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.grade_id.nao.permitido")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Tamanho do campo grade_id não permitido.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.campo.auxiliar.nao.informado")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Campo auxiliar não informado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.auxiliar.nao.permitido")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Tamanho do campo auxiliar não permitido.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.campo.funcao.nao.informado")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Campo funcao não informado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.funcao.nao.permitido")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Tamanho do campo funcao não permitido.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Tamanho do campo aluno não permitido.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.campo.monitoria_paga.nao.informado")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Campo monitoria_paga não informado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.monitoria_paga.nao.permitido")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Tamanho do campo monitoria_paga não permitido.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.auxturmaserie.nao.cadastrado")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Auxturmaserie não cadastrado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.auxturmaserie.ja.cadastrado")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Auxturmaserie já cadastrado.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.insercao.nao.permitida.nao.existe.auxiliar.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Inserção não permitida: não existe Auxiliar associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.alteracao.nao.permitida.nao.existe.auxiliar.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Alteração não permitida: não existe Auxiliar associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Inserção não permitida: não existe Funcao associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Alteração não permitida: não existe Funcao associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Inserção não permitida: não existe GradeSerie associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.auxturmaserie")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Alteração não permitida: não existe GradeSerie associado a Auxturmaserie.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.remocao.nao.permitida.existe.auxturmaserie.associado.a.auxturmaserieunid")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Remoção não permitida: existe Auxturmaserie associado a AuxturmaserieUnid.";
			}
		} else if(msg.equals("lyceum.ly_auxturmaserie.cadastro.alteracao.nao.permitida.existe.auxturmaserie.associado.a.auxturmaserieunid")){
			if(!msg.equals(MensagemLyceum.get(msg))){
				return MensagemLyceum.get(msg);	
			}else{
				return "Alteração não permitida: existe Auxturmaserie associado a AuxturmaserieUnid.";
			}
		}	        
        return msg;
	}
	
	
	
	
	
	/**
	 * Rejects the entity when a required field is null or empty according to
	 * Validacoes.ehNullOuVazio. Fields are checked in the order GRADE_ID, AUXILIAR, FUNCAO,
	 * MONITORIA_PAGA, so only the first missing field is reported. ALUNO is not required.
	 */
	protected void validarNull(Ly_auxturmaserie entidade, boolean validaIdentity){
		
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id())){
			 throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.campo.grade_id.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getAuxiliar())){
			 throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.campo.auxiliar.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getFuncao())){
			 throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.campo.funcao.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getMonitoria_paga())){
			 throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.campo.monitoria_paga.nao.informado"));
		}
	}
	
	/**
	 * Each check skips null values and leaves required-ness to validarNull. The limits 15, 20, 20,
	 * 20 and 1 mirror getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ly_auxturmaserie entidade){
			
		// GRADE_ID is measured by the length of its decimal text. For example, 123456789012345 (15
		// digits) passes, 1234567890123456 (16 digits) fails, and a minus sign counts as one
		// character.
		if ((entidade.getGrade_id()!=null) && (entidade.getGrade_id().toString().length()>15)){
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}
		
		if ((entidade.getAuxiliar()!=null) && (entidade.getAuxiliar().length()>20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.auxiliar.nao.permitido"));
		}
		
		if ((entidade.getFuncao()!=null) && (entidade.getFuncao().length()>20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.funcao.nao.permitido"));
		}
		
		if ((entidade.getAluno()!=null) && (entidade.getAluno().length()>20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		
		// "S" passes, while any value of two or more characters, such as "SN", is rejected.
		if ((entidade.getMonitoria_paga()!=null) && (entidade.getMonitoria_paga().length()>1)){
			throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.tamanho.campo.monitoria_paga.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which state to validate by operation. Insertion checks only the new entity and
	 * removal only the old one. Alteration checks the new entity first and then the old, so a
	 * fault in the new values is reported before one in the stored values. Any other operation
	 * value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova,	OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
			
		} else if (operacao == OperacaoDAO.REMOCAO){
			// The row being removed must still satisfy the same required-field and length rules.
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
	 * Existence rules by operation: removal needs a non-null key that exists. Alteration fails
	 * only when the new key is non-null and missing, so a null key passes. Insertion fails only
	 * when a non-null key already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO){
			// The null test comes first, so existePK is never called here with a null key.
			if ((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_auxturmaserie.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.auxturmaserie.nao.cadastrado"));	
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(),Ly_auxturmaserie.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.auxturmaserie.nao.cadastrado"));	
		
		} else if (operacao == OperacaoDAO.INSERCAO){
			if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK(entidadeNova.getPK(),Ly_auxturmaserie.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_auxturmaserie.cadastro.auxturmaserie.ja.cadastrado"));
		}
		
	}

	
	/**
	 * Ensures AUXILIAR refers to an existing LY_AUXILIAR row on insertion or alteration; removal
	 * never queries. A null AUXILIAR skips the check and leaves required-ness to validarNull.
	 */
	protected void validarForeignKeyFkLyAuxturserieLyAuxil(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova,	OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO)){
			
			if (entidadeNova.getAuxiliar() == null) return;
			// an unchanged value needs no new check
			if(operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getAuxiliar().equals(entidadeVelha.getAuxiliar())) return;
			}
			
			// DISTINCT 1 only asks whether a row exists. The value travels as the named parameter
			// :auxiliar rather than being concatenated into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_AUXILIAR WHERE  LY_AUXILIAR.AUXILIAR = :auxiliar ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("auxiliar", entidadeNova.getAuxiliar());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)){
				// The key depends on the operation. For example, an insertion whose operation text
				// lowercases to insercao yields
				// lyceum.ly_auxturmaserie.cadastro.insercao.nao.permitida.nao.existe.auxiliar.associado.a.auxturmaserie,
				// which getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder( "lyceum.ly_auxturmaserie.cadastro." )
					.append( operacao.toString().toLowerCase() )
					.append(".nao.permitida.nao.existe.auxiliar.associado.a.auxturmaserie")
					.toString()));
			}
			
		}
	}

	/**
	 * Follows the same pattern as the AUXILIAR check, against LY_FUNCAO.FUNCAO. On alteration,
	 * equals is called on the new value, which the earlier null return keeps non-null.
	 */
	protected void validarForeignKeyFkLyAuxturserieLyFunca0(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova,	OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO)){
			
			if (entidadeNova.getFuncao() == null) return;
			// an unchanged value needs no new check
			if(operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getFuncao().equals(entidadeVelha.getFuncao())) return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_FUNCAO WHERE  LY_FUNCAO.FUNCAO = :funcao ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("funcao", entidadeNova.getFuncao());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage(new StringBuilder( "lyceum.ly_auxturmaserie.cadastro." )
					.append( operacao.toString().toLowerCase() )
					.append(".nao.permitida.nao.existe.funcao.associado.a.auxturmaserie")
					.toString()));
			}
			
		}
	}

	/**
	 * Follows the same pattern against LY_GRADE_SERIE.GRADE_ID. The unchanged-value test compares
	 * the new and old GRADE_ID with equals.
	 */
	protected void validarForeignKeyFkLyAuxturserieLyGraserie(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova,	OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO)||(operacao == OperacaoDAO.ALTERACAO)){
			
			if (entidadeNova.getGrade_id() == null) return;
			// an unchanged value needs no new check
			if(operacao == OperacaoDAO.ALTERACAO){
				if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("grade_id", entidadeNova.getGrade_id());
			
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage(new StringBuilder( "lyceum.ly_auxturmaserie.cadastro." )
					.append( operacao.toString().toLowerCase() )
					.append(".nao.permitida.nao.existe.gradeserie.associado.a.auxturmaserie")
					.toString()));
			}
			
		}
	}

	/**
	 * Runs the three parent checks in a fixed order: AUXILIAR, then FUNCAO, then GRADE_ID. When
	 * several parents are missing, only the AUXILIAR failure is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova, OperacaoDAO operacao) {
		
		validarForeignKeyFkLyAuxturserieLyAuxil(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAuxturserieLyFunca0(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAuxturserieLyGraserie(entidadeVelha, entidadeNova, operacao);

	}

	
	/**
	 * Blocks removal while any LY_AUXTURMASERIE_UNID row has the same AUXILIAR and GRADE_ID as the
	 * row being deleted. FUNCAO is not part of the match, so one child row blocks every row that
	 * shares that pair. Other operations do nothing here.
	 */
	protected void validarReferenceFkLyAuxturserunLyAuxturser(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova,	OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO){
			
			String query = " SELECT DISTINCT 1 FROM LY_AUXTURMASERIE_UNID WHERE  LY_AUXTURMASERIE_UNID.AUXILIAR = :auxiliar  AND  LY_AUXTURMASERIE_UNID.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("auxiliar", entidadeVelha.getAuxiliar());
			
			params.put("grade_id", entidadeVelha.getGrade_id());
			
			
			// Unlike the parent checks, finding a row is the failure here.
			if (this.getRepositorio().existeRegistroSql(query.toString(),params)){
				throw new LyceumException(getErrorMessage(new StringBuilder( "lyceum.ly_auxturmaserie.cadastro." )
					.append( operacao.toString().toLowerCase() )
					.append(".nao.permitida.existe.auxturmaserie.associado.a.auxturmaserieunid")
					.toString()));
			}
			
		}
	}

	/**
	 * There is only one reference check, so this simply delegates to it.
	 */
	@Override
	protected void validarReferencias(Ly_auxturmaserie entidadeVelha, Ly_auxturmaserie entidadeNova, OperacaoDAO operacao) {
		
		validarReferenceFkLyAuxturserunLyAuxturser(entidadeVelha, entidadeNova, operacao);
		
	}

	/**
	 * Calls the pre-insert procedure when existeEP reports it exists and returns null otherwise,
	 * so an absent procedure is not an error. Parameter 1 is an output-only error slot and
	 * parameters 2 to 6 are input-output columns, which lets the procedure adjust the entity
	 * before it is stored.
	 */
	@Override
	protected String executePrI(Ly_auxturmaserie entidade) {
		
		
		if (!this.existeEP("a_APrI_LY_AUXTURMASERIE"))
			return null;
		
		// Try-with-resources closes only the statement; the connection taken from the repository
		// stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUXTURMASERIE(?,?,?,?,?,?)}")){
			
			// Sent as null and registered as VARCHAR output; its returned text becomes the
			// method's result.
			stmt.setString(1,null);
			
			// A null GRADE_ID is sent as SQL NULL; otherwise its value is wrapped in a BigDecimal
			// for the NUMERIC parameter.
			stmt.setBigDecimal(2,(entidade.getGrade_id() != null ? new BigDecimal( entidade.getGrade_id() ) : null));
			
			stmt.setString(3,entidade.getAuxiliar());
			
			stmt.setString(4,entidade.getFuncao());
			
			stmt.setString(5,entidade.getAluno());
			
			stmt.setString(6,entidade.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			// MONITORIA_PAGA is read back as CHAR, while the other text columns use VARCHAR.
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// JDBC getLong returns 0 for SQL NULL, so a procedure that outputs a null GRADE_ID
			// leaves the entity holding 0 rather than null.
			entidade.setGrade_id( stmt.getLong(2) );
			
			// Every returned column overwrites the entity, including any the procedure did not
			// change, so afterwards the entity holds exactly the procedure's outputs.
			entidade.setAuxiliar( stmt.getString(3) );
			
			entidade.setFuncao( stmt.getString(4) );
			
			entidade.setAluno( stmt.getString(5) );
			
			entidade.setMonitoria_paga( stmt.getString(6) );
			
			
		}catch(SQLException e){
			// Either way the failure leaves as a TechneApplicationException carrying only the
			// driver's message text.
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		// erro is replaced by getString(1), so a procedure that leaves parameter 1 null makes this
		// return null, the same as when the procedure is absent.
		return erro;
	}
	
	/**
	 * Post-insert hook with the same inputs as executePrI. Only parameter 1 is an output, so the
	 * entity is left unchanged and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_auxturmaserie entidade) {
		
		if (!this.existeEP("a_APoI_LY_AUXTURMASERIE"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUXTURMASERIE(?,?,?,?,?,?)}")){
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,(entidade.getGrade_id() != null ? new BigDecimal( entidade.getGrade_id() ) : null));
			
			stmt.setString(3,entidade.getAuxiliar());
			
			stmt.setString(4,entidade.getFuncao());
			
			stmt.setString(5,entidade.getAluno());
			
			stmt.setString(6,entidade.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			
		}catch(SQLException e){
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	
	/**
	 * Pre-update hook: parameters 2 to 6 carry the stored values as inputs only, and 7 to 11 carry
	 * the new values as input-output, which are written back into entidadeNova. The Java arguments
	 * list the new entity first, but the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_auxturmaserie entidadeNova, Ly_auxturmaserie entidadeVelha) {
		

		if (!this.existeEP("a_APrU_LY_AUXTURMASERIE"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUXTURMASERIE(?,?,?,?,?,?,?,?,?,?,?)}")){
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,(entidadeVelha.getGrade_id() != null ? new BigDecimal( entidadeVelha.getGrade_id() ) : null));
			
			stmt.setString(3,entidadeVelha.getAuxiliar());
			
			stmt.setString(4,entidadeVelha.getFuncao());
			
			stmt.setString(5,entidadeVelha.getAluno());
			
			stmt.setString(6,entidadeVelha.getMonitoria_paga());
			
			
			stmt.setBigDecimal(7,(entidadeNova.getGrade_id() != null ? new BigDecimal( entidadeNova.getGrade_id() ) : null));
			
			stmt.setString(8,entidadeNova.getAuxiliar());
			
			stmt.setString(9,entidadeNova.getFuncao());
			
			stmt.setString(10,entidadeNova.getAluno());
			
			stmt.setString(11,entidadeNova.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// The same getLong rule applies: a null GRADE_ID returned in parameter 7 becomes 0 in
			// entidadeNova.
			entidadeNova.setGrade_id( stmt.getLong(7) );
			
			entidadeNova.setAuxiliar( stmt.getString(8) );
			
			entidadeNova.setFuncao( stmt.getString(9) );
			
			entidadeNova.setAluno( stmt.getString(10) );
			
			entidadeNova.setMonitoria_paga( stmt.getString(11) );
			
			
		}catch(SQLException e){
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}

	/**
	 * Post-update hook that passes the old values in 2 to 6 and the new ones in 7 to 11, all as
	 * inputs only. Neither entity is modified, and only the error text in parameter 1 is returned.
	 */
	@Override
	protected String executePoU(Ly_auxturmaserie entidadeNova, Ly_auxturmaserie entidadeVelha) {
		
		if (!this.existeEP("a_APoU_LY_AUXTURMASERIE"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUXTURMASERIE(?,?,?,?,?,?,?,?,?,?,?)}")){
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,(entidadeVelha.getGrade_id() != null ? new BigDecimal( entidadeVelha.getGrade_id() ) : null));
			
			stmt.setString(3,entidadeVelha.getAuxiliar());
			
			stmt.setString(4,entidadeVelha.getFuncao());
			
			stmt.setString(5,entidadeVelha.getAluno());
			
			stmt.setString(6,entidadeVelha.getMonitoria_paga());
			
			
			stmt.setBigDecimal(7,(entidadeNova.getGrade_id() != null ? new BigDecimal( entidadeNova.getGrade_id() ) : null));
			
			stmt.setString(8,entidadeNova.getAuxiliar());
			
			stmt.setString(9,entidadeNova.getFuncao());
			
			stmt.setString(10,entidadeNova.getAluno());
			
			stmt.setString(11,entidadeNova.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			
		}catch(SQLException e){
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}

	
	/**
	 * Pre-delete hook, shaped like executePrI: the procedure can rewrite the five column values,
	 * and they are copied back into the entity before the delete proceeds.
	 */
	@Override
	protected String executePrD(Ly_auxturmaserie entidade) {
		

		if (!this.existeEP("a_APrD_LY_AUXTURMASERIE"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUXTURMASERIE(?,?,?,?,?,?)}")){
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,(entidade.getGrade_id() != null ? new BigDecimal( entidade.getGrade_id() ) : null));
			
			stmt.setString(3,entidade.getAuxiliar());
			
			stmt.setString(4,entidade.getFuncao());
			
			stmt.setString(5,entidade.getAluno());
			
			stmt.setString(6,entidade.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// A null GRADE_ID returned here becomes 0 in the entity.
			entidade.setGrade_id( stmt.getLong(2) );
			
			entidade.setAuxiliar( stmt.getString(3) );
			
			entidade.setFuncao( stmt.getString(4) );
			
			entidade.setAluno( stmt.getString(5) );
			
			entidade.setMonitoria_paga( stmt.getString(6) );
			
			
		}catch(SQLException e){
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		
		return erro;
		
	}

	/**
	 * Post-delete hook, shaped like executePoI: only parameter 1 is read back, and a missing
	 * procedure yields null.
	 */
	@Override
	protected String executePoD(Ly_auxturmaserie entidade) {
		

		if (!this.existeEP("a_APoD_LY_AUXTURMASERIE"))
			return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUXTURMASERIE(?,?,?,?,?,?)}")){
			
			stmt.setString(1,null);
			
			stmt.setBigDecimal(2,(entidade.getGrade_id() != null ? new BigDecimal( entidade.getGrade_id() ) : null));
			
			stmt.setString(3,entidade.getAuxiliar());
			
			stmt.setString(4,entidade.getFuncao());
			
			stmt.setString(5,entidade.getAluno());
			
			stmt.setString(6,entidade.getMonitoria_paga());
			
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			
		}catch(SQLException e){
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
		
		// The result is whatever the procedure put in parameter 1, or null when it set nothing.
		return erro;
		
	}

}
