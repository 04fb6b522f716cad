/*
 * Base DAO service for the LY_NOTA_OBS_HISTMATR table, built on ServicoDAO. It describes the
 * table's columns and turns message keys into localized or fallback text. It also overrides
 * ServicoDAO's hooks to validate an entity before an insert, alteration or removal, and to call
 * optional stored procedures before and after each of those operations. The validators check
 * required fields, then field lengths, then the primary key, then the parent row in
 * LY_NOTA_HISTMATR. Each procedure hook first asks existeEP whether its procedure exists. It then
 * binds the entity's fields and returns the procedure's error text. The before-insert,
 * before-update and before-delete hooks also copy the procedure's output values back into the
 * entity.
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
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;

public abstract class ServicoNotaObsHistmatrDAOBase extends ServicoDAO<Ly_nota_obs_histmatr> {

	/*
	constantes
	*/
	public String getTabela(){
		return "LY_NOTA_OBS_HISTMATR";
	};	
	/*
	definicao colunas
	*/
	public List<DataMap> getDefinicaoColunas() {
		// Builds one DataMap per column, with keys nomeColuna, tipoColuna and tamanhoColuna, in
		// table order: the six key columns first, then OBSERVACAO. A new list is built on every
		// call, so callers may change it freely.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO");
		aluno.put("tipoColuna","T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna","ORDEM");
		ordem.put("tipoColuna","T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO");
		ano.put("tipoColuna","T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna","SEMESTRE");
		semestre.put("tipoColuna","T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna","DISCIPLINA");
		disciplina.put("tipoColuna","T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		DataMap nota_id = new DataMap();
		nota_id.put("nomeColuna","NOTA_ID");
		nota_id.put("tipoColuna","T_PROVA10");
		nota_id.put("tamanhoColuna", 10);
		listaColunas.add(nota_id);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna","OBSERVACAO");
		observacao.put("tipoColuna","text");
		// 2147483647 is Integer.MAX_VALUE, which gives the text column the largest size an int can
		// hold.
		observacao.put("tamanhoColuna", 2147483647);
		listaColunas.add(observacao);
		return listaColunas;
	};
	/*
	get error messages
	*/
	public String getErrorMessage(String chave){	
		// Every known key follows the same pattern: MensagemLyceum.get is asked for the key, and a
		// result that differs from the key counts as a localized message and is returned. An
		// unchanged key means there is no translation, so the hard-coded Portuguese text is
		// returned instead. The lookup runs twice for a hit. A null chave throws
		// NullPointerException here.
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.aluno.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo aluno não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.aluno.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo aluno não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.ordem.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo ordem não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.ordem.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo ordem não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.ano.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo ano não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.ano.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo ano não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.semestre.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo semestre não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.semestre.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo semestre não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.disciplina.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo disciplina não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo disciplina não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.campo.nota_id.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Campo nota_id não informado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.nota_id.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo nota_id não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.observacao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Tamanho do campo observacao não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.notaobshistmatr.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "NotaObsHistmatr não cadastrado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.notaobshistmatr.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "NotaObsHistmatr já cadastrado.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.insercao.nao.permitida.nao.existe.notahistmatr.associado.a.notaobshistmatr")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Inserção não permitida: não existe NotaHistmatr associado a NotaObsHistmatr.";
		}
		if (chave.equals("lyceum.ly_nota_obs_histmatr.cadastro.alteracao.nao.permitida.nao.existe.notahistmatr.associado.a.notaobshistmatr")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}	
			return "Alteração não permitida: não existe NotaHistmatr associado a NotaObsHistmatr.";
		}
		// Unknown keys come back unchanged, so a caller still gets a readable identifier rather
		// than null.
		return chave;		
	}
	/*
	validacao null
	*/
	protected void validarNull(Ly_nota_obs_histmatr entidade,boolean validaIdentity){
		// Checks the six key fields in a fixed order, and the first empty one throws, so only one
		// missing field is reported per call. OBSERVACAO is optional and is not checked. The
		// validaIdentity flag does not change the outcome here.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNota_id())){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.campo.nota_id.nao.informado"));
		}
		
	}
	/*
	validacao tamanho campos
	*/
	protected void validarTamanhoCampos(Ly_nota_obs_histmatr entidade){
		// String fields are measured by character count. Numeric fields are measured by the length
		// of their decimal text, which matches the sizes in getDefinicaoColunas.
		if ((entidade.getAluno()!=null) && (entidade.getAluno().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// For example, ordem 999 gives "999", length 3, and passes, while 1000 gives "1000",
		// length 4, and throws. A minus sign counts as a character, so -99 passes and -100 fails.
		if ((entidade.getOrdem()!=null) && (entidade.getOrdem().toString().length() > 3)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		if ((entidade.getAno()!=null) && (entidade.getAno().toString().length() > 4)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Semestre allows two characters, so 12 passes and 100 throws. A negative value such as -5
		// gives "-5", length 2, and passes.
		if ((entidade.getSemestre()!=null) && (entidade.getSemestre().toString().length() > 2)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if ((entidade.getDisciplina()!=null) && (entidade.getDisciplina().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if ((entidade.getNota_id()!=null) && (entidade.getNota_id().length() > 10)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.nota_id.nao.permitido"));
		}
		if ((entidade.getObservacao()!=null) && (entidade.getObservacao().length() > 2147483647)){
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.tamanho.campo.observacao.nao.permitido"));
		}
	}
	/*
	checagem de campos
	*/
	@Override
	protected void validarCampos(Ly_nota_obs_histmatr entidadeVelha, Ly_nota_obs_histmatr entidadeNova, OperacaoDAO operacao) {
		/*
		verifica campos
		*/
		if (operacao==OperacaoDAO.INSERCAO){
			// For an insertion only the new entity exists, so only it is validated. A removal
			// validates only the old entity.
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao==OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao==OperacaoDAO.ALTERACAO){
			// An alteration validates both states, new first. An error in the new data is
			// therefore reported before any problem in the stored row, and a null entity throws
			// NullPointerException.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/*
	validar Primary
	*/
	@Override
	protected void validarPrimaryKey(Ly_nota_obs_histmatr entidadeVelha, Ly_nota_obs_histmatr entidadeNova, OperacaoDAO operacao) {
		// A removal needs a known primary key, so a null PK fails here as well as a key the
		// repository does not find.
		if (operacao==OperacaoDAO.REMOCAO){
			if ((entidadeVelha.getPK()==null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_nota_obs_histmatr.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.notaobshistmatr.nao.cadastrado"));
			}			
		} else if (operacao==OperacaoDAO.ALTERACAO){	
			// For an alteration, a null PK on the new entity skips the check entirely, and only a
			// non-null key that does not exist is rejected.
			if ((entidadeNova.getPK()!=null) && (!this.getRepositorio().existePK(entidadeNova.getPK(),Ly_nota_obs_histmatr.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.notaobshistmatr.nao.cadastrado"));
			}
		} else if (operacao==OperacaoDAO.INSERCAO){	
			// An insertion is rejected only when the new PK is non-null and already stored. A null
			// PK passes through to the later steps.
			if ((entidadeNova.getPK()!=null) && (this.getRepositorio().existePK(entidadeNova.getPK(),Ly_nota_obs_histmatr.class))){			
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_obs_histmatr.cadastro.notaobshistmatr.ja.cadastrado"));
			}
		}
	}
	/**
	 * Checks that the row's six key columns point at an existing LY_NOTA_HISTMATR row. Removals
	 * are never checked, because the branch below only covers insertion and alteration.
	 */
	protected void validarForeignKeyFkLyNotaObsHistmatrLyNotaHistmatr(
			Ly_nota_obs_histmatr entidadeVelha,Ly_nota_obs_histmatr entidadeNova, OperacaoDAO operacao) {
		if ((operacao==OperacaoDAO.INSERCAO) || (operacao==OperacaoDAO.ALTERACAO)){
			// If any of the six columns is null there is no complete reference to check, so the
			// method returns without querying.
			if ((entidadeNova.getDisciplina()==null) || (entidadeNova.getAno()==null) || (entidadeNova.getNota_id()==null) || (entidadeNova.getSemestre()==null) || (entidadeNova.getOrdem()==null) || (entidadeNova.getAluno()==null)){
				return; //nao valida mais
			}	
			// On an alteration where all six values equal the old ones, the reference has not
			// changed, so it is assumed to still hold and the query is skipped. Each comparison
			// uses equals on the new value, which is known to be non-null at this point.
			if ((operacao==OperacaoDAO.ALTERACAO) && (entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) && (entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getNota_id().equals(entidadeVelha.getNota_id())) && (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())) && (entidadeNova.getOrdem().equals(entidadeVelha.getOrdem())) && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))){
				return; //nao valida mais			
			}				
			// The named parameters are bound through the map below and are never spliced into the
			// SQL. Any row found satisfies existeRegistroSql.
			String query = " SELECT DISTINCT 1 FROM LY_NOTA_HISTMATR WHERE  LY_NOTA_HISTMATR.DISCIPLINA = :disciplina  AND  LY_NOTA_HISTMATR.ANO = :ano  AND  LY_NOTA_HISTMATR.NOTA_ID = :nota_id  AND  LY_NOTA_HISTMATR.SEMESTRE = :semestre  AND  LY_NOTA_HISTMATR.ORDEM = :ordem  AND  LY_NOTA_HISTMATR.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("ano", entidadeNova.getAno());
			params.put("nota_id", entidadeNova.getNota_id());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ordem", entidadeNova.getOrdem());
			params.put("aluno", entidadeNova.getAluno());
			if (!this.getRepositorio().existeRegistroSql(query.toString(),params)){
				// The key is built from the operation's lower-cased text. For example, text
				// INSERCAO gives "lyceum.ly_nota_obs_histmatr.cadastro.insercao.nao.permitida...",
				// which matches a key in getErrorMessage. Any other text returns the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_nota_obs_histmatr.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.notahistmatr.associado.a.notaobshistmatr").toString()));			
			}	
		}
	}

	/*
	validar Foreign keys
	*/
	@Override
	protected void validarForeignKey(Ly_nota_obs_histmatr entidadeVelha,		Ly_nota_obs_histmatr entidadeNova, OperacaoDAO operacao) {
		// The table has a single foreign key, so this delegates straight to that check with the
		// same arguments.
		validarForeignKeyFkLyNotaObsHistmatrLyNotaHistmatr(entidadeVelha, entidadeNova,operacao);			
	}
	/*
	procedures insert before
	*/
	@Override
	protected String executePrI(Ly_nota_obs_histmatr entidade) {
		// A missing procedure returns null rather than an empty string, so callers can tell "no
		// procedure" apart from "procedure ran".
		if (!existeEP("a_APrI_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		// The connection belongs to the repository and is not closed here. Try-with-resources
		// closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Slot 1 is the error output. Slots 2 to 8 hold aluno, ordem, ano, semestre, disciplina,
		// nota_id and observacao, and each is both input and output.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?)}")) {			
			stmt.setString(1, null);
			stmt.setString(2,entidade.getAluno());
			// Numeric fields are narrowed, with short for ordem and ano and byte for semestre,
			// then wrapped in BigDecimal to match the NUMERIC out type. A null field is sent as
			// SQL NULL.
			stmt.setBigDecimal(3, (entidade.getOrdem()!=null ?  new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidade.getAno()!=null ?  new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getSemestre()!=null ?  new BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(6,entidade.getDisciplina());
			stmt.setString(7,entidade.getNota_id());
			stmt.setString(8,entidade.getObservacao());
			// Registering the in/out slots lets the procedure rewrite the row before it is
			// inserted. Slot 1 starts as null and carries back any error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Every field is overwritten with the procedure's output. Under JDBC, getShort and
			// getByte return 0 for SQL NULL, so a null numeric output becomes 0, not null.
			entidade.setAluno(stmt.getString(2));
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setNota_id(stmt.getString(7));
			entidade.setObservacao(stmt.getString(8));
		} catch (SQLException e) {
			// Whatever the error code, the SQLException is rethrown as a
			// TechneApplicationException carrying only its message.
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		return erro;
	}
	/*
	procedures insert after
	*/
	@Override
	protected String executePoI(Ly_nota_obs_histmatr entidade) {
		// The after-insert call uses the same eight slots but registers only slot 1 as output, so
		// the entity is never changed here.
		if (!existeEP("a_APoI_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem()!=null ?  new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidade.getAno()!=null ?  new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getSemestre()!=null ?  new BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(6,entidade.getDisciplina());
			stmt.setString(7,entidade.getNota_id());
			stmt.setString(8,entidade.getObservacao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error text is read back, and a null out value is returned as null.
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		return erro;
		
	}
	/*
	procedures update before
	*/
	@Override
	protected String executePrU(Ly_nota_obs_histmatr entidadeNova, Ly_nota_obs_histmatr entidadeVelha) {	
		// The method receives the new entity first, but the procedure receives the old values
		// first.
		if (!existeEP("a_APrU_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The layout is slot 1 for the error, slots 2 to 8 for the old row and slots 9 to 15 for
		// the new row, each block in the same column order as the insert procedures.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem()!=null ?  new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidadeVelha.getAno()!=null ?  new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getSemestre()!=null ?  new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null));
			stmt.setString(6,entidadeVelha.getDisciplina());
			stmt.setString(7,entidadeVelha.getNota_id());
			stmt.setString(8,entidadeVelha.getObservacao());
			stmt.setString(9,entidadeNova.getAluno());
			stmt.setBigDecimal(10, (entidadeNova.getOrdem()!=null ?  new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(11, (entidadeNova.getAno()!=null ?  new BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(12, (entidadeNova.getSemestre()!=null ?  new BigDecimal(entidadeNova.getSemestre().byteValue()) : null));
			stmt.setString(13,entidadeNova.getDisciplina());
			stmt.setString(14,entidadeNova.getNota_id());
			stmt.setString(15,entidadeNova.getObservacao());
			// Only the error slot and the new-row slots 9 to 15 are outputs. The old values are
			// input only, so the stored row's state cannot be rewritten.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.LONGVARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity takes the procedure's output, so the alteration proceeds with
			// whatever values the procedure returned. SQL NULL numerics become 0 here too.
			entidadeNova.setAluno(stmt.getString(9));
			entidadeNova.setOrdem(stmt.getShort(10));
			entidadeNova.setAno(stmt.getShort(11));
			entidadeNova.setSemestre(stmt.getByte(12));
			entidadeNova.setDisciplina(stmt.getString(13));
			entidadeNova.setNota_id(stmt.getString(14));
			entidadeNova.setObservacao(stmt.getString(15));
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		return erro;
	}
	/*
	procedures update after
	*/
	@Override
	protected String executePoU(Ly_nota_obs_histmatr entidadeNova, Ly_nota_obs_histmatr entidadeVelha) {
		// Binds the same fifteen slots as the before-update call, with the old row first, but
		// reads back only the error text. Neither entity changes.
		if (!existeEP("a_APoU_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setBigDecimal(3, (entidadeVelha.getOrdem()!=null ?  new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidadeVelha.getAno()!=null ?  new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidadeVelha.getSemestre()!=null ?  new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null));
			stmt.setString(6,entidadeVelha.getDisciplina());
			stmt.setString(7,entidadeVelha.getNota_id());
			stmt.setString(8,entidadeVelha.getObservacao());
			stmt.setString(9,entidadeNova.getAluno());
			stmt.setBigDecimal(10, (entidadeNova.getOrdem()!=null ?  new BigDecimal(entidadeNova.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(11, (entidadeNova.getAno()!=null ?  new BigDecimal(entidadeNova.getAno().shortValue()) : null));
			stmt.setBigDecimal(12, (entidadeNova.getSemestre()!=null ?  new BigDecimal(entidadeNova.getSemestre().byteValue()) : null));
			stmt.setString(13,entidadeNova.getDisciplina());
			stmt.setString(14,entidadeNova.getNota_id());
			stmt.setString(15,entidadeNova.getObservacao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		return erro;
	}
	/*
	procedures delete before
	*/
	@Override
	protected String executePrD(Ly_nota_obs_histmatr entidade) {
		// Works like the before-insert call: all seven fields are in/out, and the entity being
		// deleted is overwritten with the procedure's output.
		if (!existeEP("a_APrD_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem()!=null ?  new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidade.getAno()!=null ?  new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getSemestre()!=null ?  new BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(6,entidade.getDisciplina());
			stmt.setString(7,entidade.getNota_id());
			stmt.setString(8,entidade.getObservacao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.LONGVARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is rewritten from slots 2 to 8 after the procedure runs, with 0 in place
			// of any SQL NULL numeric.
			entidade.setAluno(stmt.getString(2));
			entidade.setOrdem(stmt.getShort(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setDisciplina(stmt.getString(6));
			entidade.setNota_id(stmt.getString(7));
			entidade.setObservacao(stmt.getString(8));
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		return erro;
		
	}
	/*
	procedures delete after
	*/
	@Override
	protected String executePoD(Ly_nota_obs_histmatr entidade) {
		// The after-delete call binds the deleted row's values, registers only slot 1 and leaves
		// the entity unchanged.
		if (!existeEP("a_APoD_LY_NOTA_OBS_HISTMATR")){ //se procedure não existir, sai fora imediatamente
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA_OBS_HISTMATR(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getAluno());
			stmt.setBigDecimal(3, (entidade.getOrdem()!=null ?  new BigDecimal(entidade.getOrdem().shortValue()) : null));
			stmt.setBigDecimal(4, (entidade.getAno()!=null ?  new BigDecimal(entidade.getAno().shortValue()) : null));
			stmt.setBigDecimal(5, (entidade.getSemestre()!=null ?  new BigDecimal(entidade.getSemestre().byteValue()) : null));
			stmt.setString(6,entidade.getDisciplina());
			stmt.setString(7,entidade.getNota_id());
			stmt.setString(8,entidade.getObservacao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());			
		}		
		// Returns the procedure's error text, which is null when the procedure leaves slot 1
		// empty.
		return erro;
		
	}
	
}
