/*
 * Maps table LY_PROTOCOLO_MATRICULA onto the generic ServicoDAO and adds its own rules.
 * validarCampos picks the entity or entities to check for each operation and runs validarNull and
 * validarTamanhoCampos on them. validarPrimaryKey and validarForeignKey check the key and the
 * course against the repository. The execute* hooks each call an optional stored procedure only
 * when existeEP finds it, send every column, and return the procedure's error text. Every
 * rejection is a LyceumException whose text comes from getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;

/**
* Classe base do DAO de LY_PROTOCOLO_MATRICULA
*/

public abstract class ServicoProtocoloMatriculaDAOBase extends ServicoDAO<Ly_protocolo_matricula> {

   /**
    *  Recupera o nome real da tabela no banco
    *
    * @return Nome real da tabela
    */
	public String getTabela() {
		return "LY_PROTOCOLO_MATRICULA";
	}
	
	/**
	 * Gera a descricao de cada coluna da tabela em uma lista de datamap
	 *
	 * @return listaColunas Lista de Datamaps com definicao de cada coluna
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
		// sizes 15, 20, 100 and 10 are the same limits that validarTamanhoCampos enforces, so a
		// size changed here must also be changed there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap dmid_protocolo = new DataMap();
		dmid_protocolo.put("nomeColuna", "ID_PROTOCOLO");
		dmid_protocolo.put("tipoColuna", "T_NUMERO_GRANDE");
		// For a numeric id this is a count of digits: validarTamanhoCampos rejects an id whose
		// string form is longer than 15 characters, for example a 16-digit value.
		dmid_protocolo.put("tamanhoColuna", 15);
		listaColunas.add(dmid_protocolo);
		
		DataMap dmcurso = new DataMap();
		dmcurso.put("nomeColuna", "CURSO");
		dmcurso.put("tipoColuna", "T_CODIGO");
		dmcurso.put("tamanhoColuna", 20);
		listaColunas.add(dmcurso);
		
		DataMap dmnome_protocolo = new DataMap();
		dmnome_protocolo.put("nomeColuna", "NOME_PROTOCOLO");
		dmnome_protocolo.put("tipoColuna", "T_ALFALARGE");
		dmnome_protocolo.put("tamanhoColuna", 100);
		listaColunas.add(dmnome_protocolo);
		
		DataMap dmconteudo = new DataMap();
		dmconteudo.put("nomeColuna", "CONTEUDO");
		dmconteudo.put("tipoColuna", "T_IMAGEM");
		// CONTEUDO is binary and has no practical size limit, and validarTamanhoCampos does not
		// check its length.
		dmconteudo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(dmconteudo);
		
		DataMap dmextensao = new DataMap();
		dmextensao.put("nomeColuna", "EXTENSAO");
		dmextensao.put("tipoColuna", "T_ALFASMALL_10");
		dmextensao.put("tamanhoColuna", 10);
		listaColunas.add(dmextensao);
		
		return listaColunas;
	}
     
	/**
	 * Método para recuperacao de mensagem de erro
	 *  
	 *
	 * @return Mensagem de erro
	 */
    public String getErrorMessage(String chave) {
        
        // For each known key, text from MensagemLyceum wins when the lookup returns something
        // other than the key itself; otherwise the built-in Portuguese text is returned.
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.campo.id_protocolo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_protocolo n\u00e3o informado.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.id_protocolo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_protocolo n\u00e3o permitido.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curso n\u00e3o informado.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso n\u00e3o permitido.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.nome_protocolo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nome_protocolo n\u00e3o permitido.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.campo.conteudo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo conteudo n\u00e3o informado.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.conteudo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo conteudo n\u00e3o permitido.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.extensao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo extensao n\u00e3o permitido.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.protocolomatricula.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ProtocoloMatricula n\u00e3o cadastrado.";
        }
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.protocolomatricula.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ProtocoloMatricula j\u00e1 cadastrado.";
        }
        // The key is split only for line length. It must equal the key that
        // validarForeignKeyFkProtMatriculaCurso builds, which happens when
        // operacao.toString().toLowerCase() gives "insercao".
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a" +
                ".protocolomatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ProtocoloMatricula.";
        }
        // This is the same key as the one above, with "alteracao" in the operation position.
        if (chave.equals("lyceum.ly_protocolo_matricula.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a" +
                ".protocolomatricula")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Curso associado a ProtocoloMatricula.";
        }
        // An unknown key is returned unchanged, so the raw key becomes the exception message.
        return chave;
    }
	
	/*
	 * ------ Validacoes --------
	 */

    /**
     *
     * Verifica obrigatoriedade das colunas e cria a mensagem de erro.
     *
     */

	protected void validarNull(Ly_protocolo_matricula entidade, boolean validaIdentity) {
        

        // The id is required only when validaIdentity is true. Insertion passes false, so a new
        // row may arrive without an id, while removal and alteration pass true.
        if (Validacoes.ehNullOuVazio(entidade.getId_protocolo()) && validaIdentity) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.campo.id_protocolo" +
                        ".nao.informado"));
        }
        
        // Curso is mandatory for every operation, and the foreign key check against LY_CURSO
        // relies on it.
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.campo.curso.nao" +
                            ".informado"));
        }
        
        // Conteudo is also mandatory for every operation, so even the old entity of a removal must
        // carry its bytes. NOME_PROTOCOLO and EXTENSAO have no null check and are optional.
        if (Validacoes.ehNullOuVazio(entidade.getConteudo())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.campo.conteudo.nao" +
                            ".informado"));
        }
    }
	/**
     * Verifica tamanho da colunas e cria a mensagem de erro.
     */
	protected void validarTamanhoCampos(Ly_protocolo_matricula entidade) {
        
        // The id is measured by the length of its string form, so a value of 1234567890123456 (16
        // characters) is rejected and one of 15 digits passes.
        if (entidade.getId_protocolo() != null && entidade.getId_protocolo().toString().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.id_protocolo" +
                    ".nao.permitido"));
        }
        // Each check is skipped for a null value, so these checks only limit length and
        // validarNull handles presence.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.curso.nao" +
                    ".permitido"));
        }
        if (entidade.getNome_protocolo() != null && entidade.getNome_protocolo().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.nome_protocolo" +
                    ".nao.permitido"));
        }
        if (entidade.getExtensao() != null && entidade.getExtensao().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro.tamanho.campo.extensao" +
                    ".nao.permitido"));
        }
    }

	@Override
	protected void validarCampos(Ly_protocolo_matricula entidadeVelha, Ly_protocolo_matricula entidadeNova,
                                 OperacaoDAO operacao) {

        // Insertion checks only the new entity and removal only the old one. Alteration checks the
        // new entity first and then the old one, so an error in the new data is reported first.
        // Any other operation value passes with no checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        
    }

    /*
     * ------ PrimaryKey --------
     */

    /**
     *
     * Verifica se entidadeVelha existe na tabela no caso de remocao,
     * e entidadeNova no caso de alteracao.
     *
     */
	@Override
    protected void validarPrimaryKey(Ly_protocolo_matricula entidadeVelha, Ly_protocolo_matricula entidadeNova,
                                     OperacaoDAO operacao) {

        // Removal needs a non-null key that exists in the table. Alteration queries only when the
        // new key is not null, so a null key passes this check, and insertion is not checked here.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),
                    Ly_protocolo_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro" +
                        ".protocolomatricula.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),
                    Ly_protocolo_matricula.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro" +
                        ".protocolomatricula.nao.cadastrado"));
            }
        }
    }

    /*
     * ------ Foreign Key --------
     */

    /**
     *
     * Verifica, na insercao e na alteracao, se o curso de entidadeNova
     * existe em LY_CURSO.
     *
     */
	protected void validarForeignKeyFkProtMatriculaCurso(Ly_protocolo_matricula entidadeVelha,
                                                         Ly_protocolo_matricula entidadeNova, OperacaoDAO operacao) {

        // A null curso skips the lookup here, because presence is left to validarNull.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCurso() == null) {
                return;
            }
            // On alteration, an unchanged course skips the query. For example, old "ADM" and new
            // "ADM" returns at once, while new "DIR" is looked up. If the old curso is null,
            // equals gives false and the query runs.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                return;
            }

            // DISTINCT 1 only tests that a row exists. The named parameter :curso is bound from
            // the map entry "curso" below.
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";

            Map<String, Object> params = new HashMap<String, Object>();
            
                params.put("curso", entidadeNova.getCurso());
            
            // The message key is built from the operation name, so it resolves to one of the two
            // FK keys in getErrorMessage only for insertion and alteration text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_protocolo_matricula.cadastro." +
                        operacao.toString().toLowerCase() + ".nao.permitida" +
                        ".nao.existe.curso.associado.a.protocolomatricula"));
            }

        }

    }

	@Override
	protected void validarForeignKey(Ly_protocolo_matricula entidadeVelha, Ly_protocolo_matricula entidadeNova,
                                     OperacaoDAO operacao) {

        // CURSO to LY_CURSO is the only foreign key this DAO checks.
        validarForeignKeyFkProtMatriculaCurso(entidadeVelha, entidadeNova, operacao);

	}

	@Override
	protected String executePrI(Ly_protocolo_matricula entidade) {

	    // When the procedure is not present, the method returns null without opening a statement,
	    // which callers can tell apart from the procedure's error string.
	    if (!existeEP("a_APrI_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        // Only the CallableStatement is closed by the try-with-resources. The connection
		        // comes from the repository and is left open here.
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?)}")){
		        // Positions must follow the procedure signature: 1 is the error message, 2 to 6
		        // are ID_PROTOCOLO, CURSO, NOME_PROTOCOLO, CONTEUDO and EXTENSAO, in that order.
        // INPUT
        stmt.setString(1,null);
        
        // A null id is sent as SQL NULL; any other value is converted to BigDecimal to match the
        // NUMERIC type registered for this position.
        stmt.setBigDecimal(2, (entidade.getId_protocolo() != null) ? new BigDecimal(entidade.getId_protocolo()) : null);
        
        stmt.setString(3,entidade.getCurso());
        
        stmt.setString(4,entidade.getNome_protocolo());
        
        stmt.setBytes(5,entidade.getConteudo()); 
              
        stmt.setString(6,entidade.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        // Positions 2 to 6 are both input and output, so the procedure can change the entity's
        // values before they are read back below.
        stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
        
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(5, java.sql.Types.LONGVARBINARY);
        
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        
        stmt.execute();
		        // Position 1 goes in as null and holds whatever error text the procedure writes,
		        // which may be null.
		        erro = stmt.getString(1);
        // By JDBC rules getLong returns 0 for SQL NULL, so an id the procedure leaves null comes
        // back as 0, not null.
        entidade.setId_protocolo(stmt.getLong(2));
	
        entidade.setCurso(stmt.getString(3));
	
        entidade.setNome_protocolo(stmt.getString(4));
	
        entidade.setConteudo(stmt.getBytes(5));
	
        entidade.setExtensao(stmt.getString(6));
	
		 return erro;
		} catch (SQLException e) {
			// Either way, the SQLException message is wrapped in a TechneApplicationException. The
			// error code only selects the branch and is not carried forward.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage()); 
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	
	}

	@Override
	protected String executePoI(Ly_protocolo_matricula entidade) {

	    if (!existeEP("a_APoI_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?)}")){
		        // Only the error message is registered as output, so the entity is left as it was
		        // before the call.
        // INPUT
        stmt.setString(1,null);
        
        // The inputs match executePrI position for position. The procedure only sees these values
        // and cannot change the entity.
        stmt.setBigDecimal(2, (entidade.getId_protocolo() != null) ? new BigDecimal(entidade.getId_protocolo()) : null);
        
        stmt.setString(3,entidade.getCurso());
        
        stmt.setString(4,entidade.getNome_protocolo());
        
        stmt.setBytes(5,entidade.getConteudo()); 
              
        stmt.setString(6,entidade.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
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

	@Override
	protected String executePrU(Ly_protocolo_matricula entidadeNova, Ly_protocolo_matricula entidadeVelha) {

	    // A missing procedure again yields null without using the connection.
	    if (!existeEP("a_APrU_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?,?,?,?,?," +
                "?)}")){
		        // Positions 2 to 6 carry the old row and are input only. Positions 7 to 11 carry
		        // the new row and are read back into entidadeNova. The method takes (nova, velha),
		        // but the procedure takes the old values first.
        // INPUT
        stmt.setString(1,null);
        
        // The old row goes into positions 2 to 6, each null id becoming SQL NULL, before any value
        // of the new row is set.
        stmt.setBigDecimal(2, (entidadeVelha.getId_protocolo() != null) ? new BigDecimal(entidadeVelha.getId_protocolo()) : null);
        
        stmt.setString(3,entidadeVelha.getCurso());
        
        stmt.setString(4,entidadeVelha.getNome_protocolo());
        
        stmt.setBytes(5,entidadeVelha.getConteudo()); 
              
        stmt.setString(6,entidadeVelha.getExtensao());
        
        // The new row fills positions 7 to 11 in the same column order as the old row,
        // ID_PROTOCOLO, CURSO, NOME_PROTOCOLO, CONTEUDO and EXTENSAO.
        stmt.setBigDecimal(7, (entidadeNova.getId_protocolo() != null) ? new BigDecimal(entidadeNova.getId_protocolo()) : null);
        
        stmt.setString(8,entidadeNova.getCurso());
        
        stmt.setString(9,entidadeNova.getNome_protocolo());
        
        stmt.setBytes(10,entidadeNova.getConteudo()); 
              
        stmt.setString(11,entidadeNova.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        // Only the new row's positions are registered as output, so the procedure can change
        // entidadeNova but not entidadeVelha.
        stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
        
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(10, java.sql.Types.LONGVARBINARY);
        
        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        
        stmt.execute();
		        erro = stmt.getString(1);
        // As in executePrI, a null id returned at position 7 becomes 0 in entidadeNova.
        entidadeNova.setId_protocolo(stmt.getLong(7));
	
        entidadeNova.setCurso(stmt.getString(8));
	
        entidadeNova.setNome_protocolo(stmt.getString(9));
	
        entidadeNova.setConteudo(stmt.getBytes(10));
	
        entidadeNova.setExtensao(stmt.getString(11));
	
		 return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage()); 
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	
	}

	@Override
	protected String executePoU(Ly_protocolo_matricula entidadeNova, Ly_protocolo_matricula entidadeVelha) {

	    // A missing procedure returns null without using the connection.
	    if (!existeEP("a_APoU_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?,?,?,?,?," +
                "?)}")){
		        // Same 11-position layout as executePrU. Only position 1 is registered as output,
		        // so neither entity changes after this call.
        // INPUT
        stmt.setString(1,null);
        
        // The inputs repeat executePrU exactly, old row first and then new row.
        stmt.setBigDecimal(2, (entidadeVelha.getId_protocolo() != null) ? new BigDecimal(entidadeVelha.getId_protocolo()) : null);
        
        stmt.setString(3,entidadeVelha.getCurso());
        
        stmt.setString(4,entidadeVelha.getNome_protocolo());
        
        stmt.setBytes(5,entidadeVelha.getConteudo()); 
              
        stmt.setString(6,entidadeVelha.getExtensao());
        
        stmt.setBigDecimal(7, (entidadeNova.getId_protocolo() != null) ? new BigDecimal(entidadeNova.getId_protocolo()) : null);
        
        stmt.setString(8,entidadeNova.getCurso());
        
        stmt.setString(9,entidadeNova.getNome_protocolo());
        
        stmt.setBytes(10,entidadeNova.getConteudo()); 
              
        stmt.setString(11,entidadeNova.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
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

	@Override
	protected String executePrD(Ly_protocolo_matricula entidade) {

	    // A missing procedure returns null without using the connection.
	    if (!existeEP("a_APrD_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?)}")){
        // INPUT
        stmt.setString(1,null);
        
        // The entity being removed is sent with all five columns, including its CONTEUDO bytes.
        stmt.setBigDecimal(2, (entidade.getId_protocolo() != null) ? new BigDecimal(entidade.getId_protocolo()) : null);
        
        stmt.setString(3,entidade.getCurso());
        
        stmt.setString(4,entidade.getNome_protocolo());
        
        stmt.setBytes(5,entidade.getConteudo()); 
              
        stmt.setString(6,entidade.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
        // As in executePrI, positions 2 to 6 are read back, so this procedure can rewrite the
        // entity before the removal.
        stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
        
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        
        stmt.registerOutParameter(5, java.sql.Types.LONGVARBINARY);
        
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        
        stmt.execute();
		        erro = stmt.getString(1);
        // A null id returned here becomes 0, because getLong maps SQL NULL to 0.
        entidade.setId_protocolo(stmt.getLong(2));
	
        entidade.setCurso(stmt.getString(3));
	
        entidade.setNome_protocolo(stmt.getString(4));
	
        entidade.setConteudo(stmt.getBytes(5));
	
        entidade.setExtensao(stmt.getString(6));
	
		 return erro;
		} catch (SQLException e) {
			// Either way, the SQLException message is wrapped in a TechneApplicationException and
			// the error code is not kept.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage()); 
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} 
	
	}

	@Override
	protected String executePoD(Ly_protocolo_matricula entidade) {

	    // A missing procedure returns null without using the connection.
	    if (!existeEP("a_APoD_LY_PROTOCOLO_MATRICULA"))
            return null;
		
		        Connection conn = getRepositorio().getConnection();
        
		String erro = "";
		
		
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROTOCOLO_MATRICULA(?,?,?,?,?,?)}")){
		        // Only position 1 is read back, so the removed entity keeps its values.
        // INPUT
        stmt.setString(1,null);
        
        // The inputs are the same six positions as executePrD, with position 1 holding only the
        // error text.
        stmt.setBigDecimal(2, (entidade.getId_protocolo() != null) ? new BigDecimal(entidade.getId_protocolo()) : null);
        
        stmt.setString(3,entidade.getCurso());
        
        stmt.setString(4,entidade.getNome_protocolo());
        
        stmt.setBytes(5,entidade.getConteudo()); 
              
        stmt.setString(6,entidade.getExtensao());
        
        // OUTPUT
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        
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
