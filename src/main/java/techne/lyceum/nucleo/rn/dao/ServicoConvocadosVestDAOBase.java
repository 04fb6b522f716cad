/*
 * Supplies the table-specific rules for LY_CONVOCADOS_VEST to the generic ServicoDAO: a column
 * catalog, field validation, primary-key checks and calls to optional stored procedures. The
 * @Override methods plug into ServicoDAO. The validation methods switch on an OperacaoDAO value
 * (insertion, removal or alteration) and choose whether to check the old entity, the new one or
 * both. Every validation failure throws LyceumException with text from getErrorMessage, which
 * prefers a MensagemLyceum entry over built-in Portuguese text. Each of the six procedure methods
 * calls one a_AP..._LY_CONVOCADOS_VEST procedure only when existeEP reports it, and returns that
 * procedure's first parameter as an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;

/**
 * Abstract, so a concrete subclass must be supplied for this table; the type argument ties every
 * entity parameter below to Ly_convocados_vest.
 */
public abstract class ServicoConvocadosVestDAOBase extends ServicoDAO<Ly_convocados_vest> {

	/**
	 * The table name is returned in upper case and matches the suffix of every stored procedure
	 * name used below.
	 */
	public String getTabela() {
		return "LY_CONVOCADOS_VEST";
	}
	

	/**
	 * Builds a new list on every call, so callers may change it without affecting later calls. It
	 * holds nine descriptors in table column order, each with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes are the same limits that validarTamanhoCampos enforces: 20 for
	 * codes, 3 for small numbers, 1 for flags.
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		DataMap curso_vest = new DataMap();
		curso_vest.put("nomeColuna", "CURSO_VEST");
		curso_vest.put("tipoColuna", "T_CODIGO");
		curso_vest.put("tamanhoColuna", 20);
		listaColunas.add(curso_vest);
		DataMap candidato = new DataMap();
		candidato.put("nomeColuna", "CANDIDATO");
		candidato.put("tipoColuna", "T_CODIGO");
		candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);
		DataMap chamada = new DataMap();
		chamada.put("nomeColuna", "CHAMADA");
		// For T_NUMERO_PEQUENO columns the size 3 counts characters of the printed number, not
		// bytes; validarTamanhoCampos measures it with toString.
		chamada.put("tipoColuna", "T_NUMERO_PEQUENO");
		chamada.put("tamanhoColuna", 3);
		listaColunas.add(chamada);
		DataMap matriculado = new DataMap();
		matriculado.put("nomeColuna", "MATRICULADO");
		// T_SIMNAO columns hold one character, matching the CHAR output type registered for
		// MATRICULADO and AJUSTE_VAGAS in the procedure calls.
		matriculado.put("tipoColuna", "T_SIMNAO");
		matriculado.put("tamanhoColuna", 1);
		listaColunas.add(matriculado);
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		DataMap ajuste_vagas = new DataMap();
		ajuste_vagas.put("nomeColuna", "AJUSTE_VAGAS");
		ajuste_vagas.put("tipoColuna", "T_SIMNAO");
		ajuste_vagas.put("tamanhoColuna", 1);
		listaColunas.add(ajuste_vagas);
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		
		return listaColunas;
	}

	
	//erros
	public String getErrorMessage(String chave) {
		
		// Each branch looks the key up in MensagemLyceum and uses that text only when it differs
		// from the key itself; a lookup that returns the key unchanged is treated as missing, and
		// the fixed Portuguese text is returned. The key is compared with equals, so a null key
		// throws NullPointerException here.
		if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.concurso.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo concurso não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo concurso não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.curso_vest.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo curso_vest não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.curso_vest.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curso_vest não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.candidato.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo candidato não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.candidato.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo candidato não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.chamada.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo chamada não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.chamada.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo chamada não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.matriculado.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo matriculado não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.matriculado.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo matriculado não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.ordem.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ordem não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.campo.ajuste_vagas.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ajuste_vagas não informado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.ajuste_vagas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ajuste_vagas não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.curriculo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo curriculo não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.tamanho.campo.serie.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo serie não permitido.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.convocadosvest.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ConvocadosVest não cadastrado.";
		} else if(chave.equals("lyceum.ly_convocados_vest.cadastro.convocadosvest.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ConvocadosVest já cadastrado.";
		}

		// A key with no branch comes back unchanged, so the exception shows the raw key rather
		// than failing.
		return chave;

	}
	
	
	
	//validações
	protected void validarNull(Ly_convocados_vest entidade, boolean validaIdentity) {
		
		// Checks the seven required columns in table order and throws at the first one missing, so
		// only one message is reported per call. CURRICULO and SERIE are optional and never
		// checked. The validaIdentity argument does not change which columns are checked.
		if (Validacoes.ehNullOuVazio(entidade.getConcurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.concurso.nao.informado")); 
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso_vest())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.curso_vest.nao.informado")); 
		}
		if (Validacoes.ehNullOuVazio(entidade.getCandidato())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.candidato.nao.informado")); 
		}
		// Numeric fields go through the same ehNullOuVazio check as strings.
		if (Validacoes.ehNullOuVazio(entidade.getChamada())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.chamada.nao.informado")); 
		}
		if (Validacoes.ehNullOuVazio(entidade.getMatriculado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.matriculado.nao.informado")); 
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.ordem.nao.informado")); 
		}
		if (Validacoes.ehNullOuVazio(entidade.getAjuste_vagas())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.campo.ajuste_vagas.nao.informado")); 
		}
		
	}
	
	
	/**
	 * Null values pass, because missing required values are validarNull's job; only present values
	 * longer than their column size throw, again stopping at the first failure.
	 */
	protected void validarTamanhoCampos(Ly_convocados_vest entidade) {
		
		if (entidade.getConcurso() != null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.concurso.nao.permitido")); 
		}
		if (entidade.getCurso_vest() != null && entidade.getCurso_vest().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.curso_vest.nao.permitido")); 
		}
		if (entidade.getCandidato() != null && entidade.getCandidato().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.candidato.nao.permitido")); 
		}
		// Numeric limits are checked on the decimal text, so the sign counts: 999 and -99 pass
		// with three characters, while 1000 and -100 have four and are rejected.
		if (entidade.getChamada() != null && entidade.getChamada().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.chamada.nao.permitido")); 
		}
		// A one-character limit, so for example "S" passes and "SIM" is rejected.
		if (entidade.getMatriculado() != null && entidade.getMatriculado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.matriculado.nao.permitido")); 
		}
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.ordem.nao.permitido")); 
		}
		if (entidade.getAjuste_vagas() != null && entidade.getAjuste_vagas().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.ajuste_vagas.nao.permitido")); 
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.curriculo.nao.permitido")); 
		}
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.tamanho.campo.serie.nao.permitido")); 
		}
		
	}
	
	
	/**
	 * On insertion only the new entity is checked, on removal only the old one, and on alteration
	 * both, the new entity first, so its errors are the ones reported. Any other operation value
	 * passes without checks. Null checks come before size checks within each entity.
	 */
	@Override
	protected void validarCampos(Ly_convocados_vest entidadeVelha, Ly_convocados_vest entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		
	}
	

	/**
	 * Removal requires the old key to be present and to exist in the repository. Alteration
	 * rejects a new key that is present but not stored, yet lets a null new key through. Insertion
	 * rejects a new key that is already stored, and also lets a null key through. Existence is
	 * checked with existePK on the repository, passing the entity class.
	 */
	@Override
	protected void validarPrimaryKey(Ly_convocados_vest entidadeVelha, Ly_convocados_vest entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key here.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_convocados_vest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.convocadosvest.nao.cadastrado")); 
			} 
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_convocados_vest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.convocadosvest.nao.cadastrado")); 
			}
		} else if(operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_convocados_vest.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_convocados_vest.cadastro.convocadosvest.ja.cadastrado")); 
			}
		}
		
	}
	
	
	
	//procedures
	@Override
	protected String executePrI(Ly_convocados_vest entidade) {
		
		// When existeEP reports no such procedure, the method returns null at once, without using
		// the connection, and the caller receives null instead of an error text.
		if (!this.existeEP("a_APrI_LY_CONVOCADOS_VEST")) {
			return null;
		}
				
		// The connection comes from the repository and is not closed here; try-with-resources
		// below closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Ten parameters: the first is the error slot, followed by the nine columns in the same
		// order as getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 is sent as null and registered as output, so the procedure can fill it
			// with an error message that becomes the return value.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCurso_vest());
			stmt.setString(4, entidade.getCandidato());
			// Short values are passed as BigDecimal for the NUMERIC parameters, and null stays
			// null, so a missing SERIE reaches the procedure as SQL NULL.
			stmt.setBigDecimal(5, (entidade.getChamada() != null) ? new BigDecimal(entidade.getChamada()) : null);
			stmt.setString(6, entidade.getMatriculado());
			stmt.setBigDecimal(7, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(8, entidade.getAjuste_vagas());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie()) : null);
			// Every parameter is registered as output as well as input, so the procedure can
			// rewrite any column before the row is written; the types match the columns: VARCHAR
			// for codes, NUMERIC for small numbers and CHAR for flags.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			
			stmt.execute();
			// The error text is read before the columns, but it is not checked here; interpreting
			// it is left to whatever receives the return value.
			erro = stmt.getString(1);
		
			// Every column is copied back into the passed entity, so values changed by the
			// procedure replace the caller's values in place.
			entidade.setConcurso(stmt.getString(2));
			entidade.setCurso_vest(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			// getShort returns 0 for SQL NULL, so a null CHAMADA or ORDEM coming back from the
			// procedure is stored as 0. SERIE is read through getObject first, so it can stay
			// null.
			entidade.setChamada(stmt.getShort(5));
			entidade.setMatriculado(stmt.getString(6));
			entidade.setOrdem(stmt.getShort(7));
			entidade.setAjuste_vagas(stmt.getString(8));
			entidade.setCurriculo(stmt.getString(9));
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));
			
		} catch (SQLException e) {
			// Whatever the vendor error code, the SQLException is rethrown as
			// TechneApplicationException carrying only its message; the original exception and its
			// error code are not kept. Because the method declares no checked exception, that type
			// is unchecked.
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}
	

	@Override
	protected String executePoI(Ly_convocados_vest entidade) {
		
		// Returns null without calling anything when existeEP does not report this procedure.
		if (!this.existeEP("a_APoI_LY_CONVOCADOS_VEST")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same ten parameters as the call above, but only the error slot is registered as output,
		// so the entity is passed in and never changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCurso_vest());
			stmt.setString(4, entidade.getCandidato());
			stmt.setBigDecimal(5, (entidade.getChamada() != null) ? new BigDecimal(entidade.getChamada()) : null);
			stmt.setString(6, entidade.getMatriculado());
			stmt.setBigDecimal(7, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(8, entidade.getAjuste_vagas());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie()) : null);
			// Only parameter 1 is read back after execution; the nine column values are input
			// only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}
	

	@Override
	protected String executePrU(Ly_convocados_vest entidadeNova, Ly_convocados_vest entidadeVelha) {
		
		// Update variant: the procedure gets the old row and the new row side by side so it can
		// compare them. It returns null at once if existeEP does not report the procedure.
		if (!this.existeEP("a_APrU_LY_CONVOCADOS_VEST")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Nineteen parameters: the error slot, then the nine old column values in positions 2 to
		// 10, then the nine new column values in positions 11 to 19, each block in table column
		// order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values in positions 2 to 10 are input only; nothing from them is written
			// back to entidadeVelha.
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getCurso_vest());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setBigDecimal(5, (entidadeVelha.getChamada() != null) ? new BigDecimal(entidadeVelha.getChamada()) : null);
			stmt.setString(6, entidadeVelha.getMatriculado());
			stmt.setBigDecimal(7, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(8, entidadeVelha.getAjuste_vagas());
			stmt.setString(9, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(10, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie()) : null);
			// The new values in positions 11 to 19 are the ones registered as output below, so the
			// procedure can adjust the row that will be written.
			stmt.setString(11, entidadeNova.getConcurso());
			stmt.setString(12, entidadeNova.getCurso_vest());
			stmt.setString(13, entidadeNova.getCandidato());
			stmt.setBigDecimal(14, (entidadeNova.getChamada() != null) ? new BigDecimal(entidadeNova.getChamada()) : null);
			stmt.setString(15, entidadeNova.getMatriculado());
			stmt.setBigDecimal(16, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(17, entidadeNova.getAjuste_vagas());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setBigDecimal(19, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie()) : null);
			// Output registration skips positions 2 to 10, and reading any of them back would fail
			// since they were never registered.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// The adjusted new values are copied back into entidadeNova in place, with the same
			// getShort behaviour as in the insert call: a NULL CHAMADA or ORDEM becomes 0, while
			// SERIE is checked through getObject and can stay null.
			entidadeNova.setConcurso(stmt.getString(11));
			entidadeNova.setCurso_vest(stmt.getString(12));
			entidadeNova.setCandidato(stmt.getString(13));
			entidadeNova.setChamada(stmt.getShort(14));
			entidadeNova.setMatriculado(stmt.getString(15));
			entidadeNova.setOrdem(stmt.getShort(16));
			entidadeNova.setAjuste_vagas(stmt.getString(17));
			entidadeNova.setCurriculo(stmt.getString(18));
			entidadeNova.setSerie(stmt.getObject(19) == null ? null : stmt.getShort(19));
			
		} catch (SQLException e) {
			// Any SQLException is wrapped the same way as in the other procedure calls, keeping
			// only the message.
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;		
		
	}
	

	@Override
	protected String executePoU(Ly_convocados_vest entidadeNova, Ly_convocados_vest entidadeVelha) {
		
		// Returns null when existeEP does not report this procedure, without opening a statement.
		if (!this.existeEP("a_APoU_LY_CONVOCADOS_VEST")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same nineteen old-then-new parameters as the update call above, but only the error slot
		// is output, so neither entity is modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getCurso_vest());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setBigDecimal(5, (entidadeVelha.getChamada() != null) ? new BigDecimal(entidadeVelha.getChamada()) : null);
			stmt.setString(6, entidadeVelha.getMatriculado());
			stmt.setBigDecimal(7, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setString(8, entidadeVelha.getAjuste_vagas());
			stmt.setString(9, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(10, (entidadeVelha.getSerie() != null) ? new BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(11, entidadeNova.getConcurso());
			stmt.setString(12, entidadeNova.getCurso_vest());
			stmt.setString(13, entidadeNova.getCandidato());
			stmt.setBigDecimal(14, (entidadeNova.getChamada() != null) ? new BigDecimal(entidadeNova.getChamada()) : null);
			stmt.setString(15, entidadeNova.getMatriculado());
			stmt.setBigDecimal(16, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setString(17, entidadeNova.getAjuste_vagas());
			stmt.setString(18, entidadeNova.getCurriculo());
			stmt.setBigDecimal(19, (entidadeNova.getSerie() != null) ? new BigDecimal(entidadeNova.getSerie()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}
	

	@Override
	protected String executePrD(Ly_convocados_vest entidade) {
		
		// Delete variant working on the single row being removed; it returns null when existeEP
		// does not report the procedure.
		if (!this.existeEP("a_APrD_LY_CONVOCADOS_VEST")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter layout matches the insert call: the error slot, then the nine columns of the
		// row being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCurso_vest());
			stmt.setString(4, entidade.getCandidato());
			stmt.setBigDecimal(5, (entidade.getChamada() != null) ? new BigDecimal(entidade.getChamada()) : null);
			stmt.setString(6, entidade.getMatriculado());
			stmt.setBigDecimal(7, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(8, entidade.getAjuste_vagas());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie()) : null);
			// As in the insert call, all ten parameters are in/out, so the procedure can rewrite
			// the entity that is about to be deleted.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.CHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// The values returned by the procedure overwrite the caller's entity in place; a NULL
			// CHAMADA or ORDEM becomes 0 through getShort.
			entidade.setConcurso(stmt.getString(2));
			entidade.setCurso_vest(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			entidade.setChamada(stmt.getShort(5));
			entidade.setMatriculado(stmt.getString(6));
			entidade.setOrdem(stmt.getShort(7));
			entidade.setAjuste_vagas(stmt.getString(8));
			entidade.setCurriculo(stmt.getString(9));
			entidade.setSerie(stmt.getObject(10) == null ? null : stmt.getShort(10));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}
	

	@Override
	protected String executePoD(Ly_convocados_vest entidade) {
		
		// Returns null when existeEP does not report this procedure.
		if (!this.existeEP("a_APoD_LY_CONVOCADOS_VEST")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the error slot is output here, so the deleted row's values are sent to the
		// procedure but nothing is copied back into the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONVOCADOS_VEST(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getCurso_vest());
			stmt.setString(4, entidade.getCandidato());
			stmt.setBigDecimal(5, (entidade.getChamada() != null) ? new BigDecimal(entidade.getChamada()) : null);
			stmt.setString(6, entidade.getMatriculado());
			stmt.setBigDecimal(7, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setString(8, entidade.getAjuste_vagas());
			stmt.setString(9, entidade.getCurriculo());
			stmt.setBigDecimal(10, (entidade.getSerie() != null) ? new BigDecimal(entidade.getSerie()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			// Error handling matches the other five procedure calls: the SQLException is rethrown
			// as TechneApplicationException with only its message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
		
	}
	
	
}
