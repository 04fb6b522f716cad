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
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;

/**
* Servico DAO de ContrAluImgRemov.
*/
public abstract class ServicoContrAluImgRemovDAOBase extends ServicoDAO<Ly_contr_alu_img_remov> {


	/**
	* Retorna o nome da tabela de ContrAluImgRemov.
	* 
	* @return nome da tabela correspondente a entidade ContrAluImgRemov
	*    
	*/

	public String getTabela() {
        // The stored procedure names in the execute hooks embed this same table name, so renaming
        // the table means renaming them as well.
        return "LY_CONTR_ALU_IMG_REMOV";
    }
	
	    
	/**
	* Retorna as definicoes das colunas da ContrAluImgRemov.
	* 
	* @return lista de definicoes das colunas da tabela correspondente a entidade ContrAluImgRemov
	*    
	*/
	
	public List<DataMap> getDefinicaoColunas() {
		// Builds the list in physical column order, as one DataMap per column with the keys
		// nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 4, 2, 10 and 32 are the same
		// limits that validarTamanhoCampos enforces, so changing one place requires changing the
		// other.
		List<DataMap> listaColunas = new ArrayList<DataMap>();		
		DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(aluno);
		DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", Integer.valueOf(4));
        listaColunas.add(ano);
		DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", Integer.valueOf(2));
        listaColunas.add(periodo);
		DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(chave);
		DataMap imagem = new DataMap();
        imagem.put("nomeColuna", "IMAGEM");
        // IMAGEM is declared with Integer.MAX_VALUE as its size, which is the largest value an int
        // can hold.
        imagem.put("tipoColuna", "text");
        imagem.put("tamanhoColuna", Integer.valueOf(2147483647));
        listaColunas.add(imagem);
		DataMap codigo_hash = new DataMap();
        codigo_hash.put("nomeColuna", "CODIGO_HASH");
        codigo_hash.put("tipoColuna", "varchar");
        codigo_hash.put("tamanhoColuna", Integer.valueOf(32));
        listaColunas.add(codigo_hash);
        return listaColunas;
   	}	
	

	/**
	* Retorna a mensagem de erro com base na chave passada.
	* 
	* @param	chave	O nome da chave do erro
	* 
	* @return	A mensagem de erro correspondente a chave
	*    
	*/
	public String getErrorMessage(String chave) {
		
				
		// Each block follows the same pattern. If MensagemLyceum.get returns the key itself, no
		// translation exists and the built-in Portuguese text is used; otherwise the translation
		// wins. chave must not be null, because chave.equals is called on it directly.
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo aluno não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo aluno não permitido.";
					}
		}
		
			
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo ano não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo ano não permitido.";
					}
		}
		
			
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo periodo não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo periodo não permitido.";
					}
		}
		
			
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo chave não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo chave não permitido.";
					}
		}
		
			
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.imagem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo imagem não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.imagem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo imagem não permitido.";
					}
		}
		
			
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.campo.codigo_hash.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Campo codigo_hash não informado.";
					}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.codigo_hash.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					return "Tamanho do campo codigo_hash não permitido.";
					}
		}
		
			
		
		// Used by validarPrimaryKey when a row to remove or update is not found by its primary
		// key.
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.contraluimgremov.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "ContrAluImgRemov não cadastrado.";
				}
		}
		
		// Used by validarPrimaryKey when an insert targets a primary key that already exists.
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.contraluimgremov.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "ContrAluImgRemov já cadastrado.";
				}
		}
		
		
		// These four foreign-key keys are never written out literally by the validators. They are
		// assembled from the lowercased operation name, so the word after "cadastro." must equal
		// that name for a block here to match.
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.contraluimgremov")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "Inserção não permitida: não existe Aluno associado a ContrAluImgRemov.";
			}
		}
		
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.contraluimgremov")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "Alteração não permitida: não existe Aluno associado a ContrAluImgRemov.";
			}
		}
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.contraluimgremov")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "Inserção não permitida: não existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		
		
		if (chave.equals("lyceum.ly_contr_alu_img_remov.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.contraluimgremov")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
				} else {
					
					return "Alteração não permitida: não existe PeriodoLetivo associado a ContrAluImgRemov.";
			}
		}
		
		
    	// An unrecognised key comes back unchanged, so the exception text is then the raw key.
    	return chave;
	}
	

	
	/**
	* Valida campos obrigatorios da entidade Ly_contr_alu_img_remov.
	* 
	* @param	entidade	A entidade ContrAluImgRemov a ser validada.
	* @param	validaIdentity	Define se eh validado a chave primaria tambem.  
	*/

	protected void validarNull(Ly_contr_alu_img_remov entidade, boolean validaIdentity) {
		
		
		// Fields are checked in column order and the first missing one throws. A caller therefore
		// sees only one missing-field error per attempt, even when several fields are empty.
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.aluno.nao.informado"));
		}
		
		
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.ano.nao.informado"));
		}
		
		
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.periodo.nao.informado"));
		}
		
		
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.chave.nao.informado"));
		}
		
		
		if (Validacoes.ehNullOuVazio(entidade.getImagem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.imagem.nao.informado"));
		}
		
		
		if (Validacoes.ehNullOuVazio(entidade.getCodigo_hash())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.campo.codigo_hash.nao.informado"));
		}
		
	}
	
	
	/**
	* Valida o tamanho maximo dos campos da entidade Ly_contr_alu_img_remov.
	* 
	* @param	entidade	A entidade ContrAluImgRemov a ser validada.
	* 
	*/
	
	protected void validarTamanhoCampos(Ly_contr_alu_img_remov entidade) {
		
		
		// A null field is skipped here because validarNull reports it. Numeric fields are measured
		// by the length of their decimal text. For example, ano 2024 gives "2024" (4 chars,
		// accepted), periodo 100 gives "100" (3 chars, rejected), and chave 12345678901 gives 11
		// chars, which is rejected. A minus sign counts as a character.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getImagem() != null && entidade.getImagem().length() > 2147483647) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.imagem.nao.permitido"));
		}
		if (entidade.getCodigo_hash() != null && entidade.getCodigo_hash().length() > 32) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.tamanho.campo.codigo_hash.nao.permitido"));
		}
		}
	
	
	/**
	* Validar campos da entidade de acordo com a operacao de banco.
	* 
	* @param	entidadeVelha	A entidade ContrAluImgRemov antigo, antes da alteracao.
	* @param	entidadeNova	A entidade ContrAluImgRemov nova, apos a alteracao.
	* @param	operacao		A operacao: INSERCAO, REMOCAO, ou ALTERACAO.
	*/
	@Override
	protected void validarCampos(Ly_contr_alu_img_remov entidadeVelha, Ly_contr_alu_img_remov entidadeNova, OperacaoDAO operacao) {
		// INSERCAO checks only the new entity and REMOCAO only the old one. ALTERACAO checks the
		// new entity before the old, so problems in the incoming data are reported first. Any
		// other operation value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}	else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	
	/**
	* Validar chave primaria da entidade antes da execucao da operacao.
	* 
	* @param	entidadeVelha	A entidade ContrAluImgRemov antigo, antes da alteracao.
	* @param	entidadeNova	A entidade ContrAluImgRemov nova, apos a alteracao.
	* @param	operacao		A operacao: INSERCAO, REMOCAO, ou ALTERACAO.
	*/
	
    @Override
	protected void validarPrimaryKey(Ly_contr_alu_img_remov entidadeVelha, Ly_contr_alu_img_remov entidadeNova, OperacaoDAO operacao) {
		// REMOCAO requires a non-null key that exists in the repository. ALTERACAO lets a null key
		// through but requires any non-null key to exist. INSERCAO rejects only a non-null key
		// that is already stored.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_contr_alu_img_remov.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.contraluimgremov.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_contr_alu_img_remov.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.contraluimgremov.nao.cadastrado"));
			}
		} else if ((operacao == OperacaoDAO.INSERCAO))  {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_contr_alu_img_remov.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro.contraluimgremov.ja.cadastrado"));
			}
		}
	}
	
	
	/**
	* Validar chave estrangeira FK_LY_CONT_AL_IMG_REM_LY_ALUNO da entidade antes da execucao da operacao. 
	* 
	* @param	entidadeVelha	A entidade ContrAluImgRemov antigo, antes da alteracao.
	* @param	entidadeNova	A entidade ContrAluImgRemov nova, apos a alteracao.
	* @param	operacao		A operacao: INSERCAO, REMOCAO, ou ALTERACAO.
	*/
		
	protected void validarForeignKeyFkLyContAlImgRemLyAluno(Ly_contr_alu_img_remov entidadeVelha, Ly_contr_alu_img_remov entidadeNova, OperacaoDAO operacao) {
		// Runs only for INSERCAO and ALTERACAO. A null aluno skips the lookup, leaving that case
		// to validarNull. For ALTERACAO, entidadeVelha must be non-null, because its aluno is
		// compared to the new one and an unchanged value skips the database query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			if (entidadeNova.getAluno() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					// Nao teve alteracao de chave estrangeira.
					return; 
				}
			}
			// Selects a constant only to test whether a matching row exists. The aluno value is
			// bound through the named :aluno parameter in the params map rather than concatenated
			// into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE ";
					query = query + " LY_ALUNO.ALUNO = :aluno ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation, so the same code serves both cases.
				// If the operation's text is "INSERCAO", the key becomes
				// "...cadastro.insercao.nao.permitida.nao.existe.aluno...", which matches a block
				// in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.contraluimgremov"));
			}
		}	
	}

	
	/**
	* Validar chave estrangeira FK_LY_CONT_AL_IMG_REM_PER_LET da entidade antes da execucao da operacao. 
	* 
	* @param	entidadeVelha	A entidade ContrAluImgRemov antigo, antes da alteracao.
	* @param	entidadeNova	A entidade ContrAluImgRemov nova, apos a alteracao.
	* @param	operacao		A operacao: INSERCAO, REMOCAO, ou ALTERACAO.
	*/
		
	protected void validarForeignKeyFkLyContAlImgRemPerLet(Ly_contr_alu_img_remov entidadeVelha, Ly_contr_alu_img_remov entidadeNova, OperacaoDAO operacao) {
		// This is a two-column reference to LY_PERIODO_LETIVO on (PERIODO, ANO). If either part is
		// null, the check is skipped. On ALTERACAO the query is skipped only when both parts are
		// unchanged, so changing just ano from 2023 to 2024 still triggers the lookup.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) { 
			if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
					// Nao teve alteracao de chave estrangeira.
					return; 
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE ";
					// Both columns must match on the same LY_PERIODO_LETIVO row. They are bound
					// through the :periodo and :ano parameters.
					query = query + " LY_PERIODO_LETIVO.PERIODO = :periodo  AND " + " LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contr_alu_img_remov.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.contraluimgremov"));
			}
		}	
	}

	
	/**
	* Validar chaves estrangeiras da entidade antes da execucao da operacao.
	* 
	* @param	entidadeVelha	A entidade ContrAluImgRemov antigo, antes da alteracao.
	* @param	entidadeNova	A entidade ContrAluImgRemov nova, apos a alteracao.
	* @param	operacao		A operacao: INSERCAO, REMOCAO, ou ALTERACAO.
	*/	
	
	@Override
    protected void validarForeignKey(Ly_contr_alu_img_remov entidadeVelha, Ly_contr_alu_img_remov entidadeNova, OperacaoDAO operacao) {
		
		// The aluno reference is checked before the academic-period reference. The first failure
		// throws, so the second check never runs after it.
		validarForeignKeyFkLyContAlImgRemLyAluno(entidadeVelha, entidadeNova, operacao);
	    
	
		validarForeignKeyFkLyContAlImgRemPerLet(entidadeVelha, entidadeNova, operacao);
	
	}
	 
	
	/** 
	 * Metodo executado antes do insert.	
	 *
	 *@param entidade - novo objeto que sera inserido	
	 */
	@Override
	protected String executePrI(Ly_contr_alu_img_remov entidade) {
		// Returning null here means no procedure exists, which the caller can tell apart from a
		// procedure that returned a message. The connection comes from the repository and stays
		// open; only the statement is closed by try-with-resources.
		if (!existeEP("a_APrI_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?)}")) {
				// The seven markers follow the procedure's parameter order: the message slot, then
				// ALUNO, ANO, PERIODO, CHAVE, IMAGEM, CODIGO_HASH. Adding a column means changing
				// the marker count, the bindings and the out registrations together.
				// Parameter 1 is in/out. It goes in as NULL and its output is the string this
				// method returns.
				stmt.setString(1,null);
				stmt.setString(2,entidade.getAluno());
				// Numeric fields are narrowed to their Java types (short for ano, byte for
				// periodo, long for chave) and wrapped in BigDecimal to bind as NUMERIC. A null
				// field is bound as SQL NULL.
				stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
				stmt.setString(6,entidade.getImagem());
				stmt.setString(7,entidade.getCodigo_hash());
				// Registering parameters 2 to 7 as outputs makes them in/out, so the procedure can
				// rewrite any column value before the insert. The registered SQL types mirror how
				// each value was bound, with IMAGEM as LONGVARCHAR.
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.registerOutParameter(2,Types.VARCHAR);
				stmt.registerOutParameter(3,Types.NUMERIC);
				stmt.registerOutParameter(4,Types.NUMERIC);
				stmt.registerOutParameter(5,Types.NUMERIC);
				stmt.registerOutParameter(6,Types.LONGVARCHAR);
				stmt.registerOutParameter(7,Types.VARCHAR);
				stmt.execute();		
				// The procedure's outputs replace the caller's field values in place. For SQL NULL
				// outputs, JDBC getShort, getByte and getLong return 0, so a null number from the
				// procedure arrives in the entity as 0.
				erro = stmt.getString(1);
				entidade.setAluno(stmt.getString(2));
				entidade.setAno(stmt.getShort(3));
				entidade.setPeriodo(stmt.getByte(4));
				entidade.setChave(stmt.getLong(5));
				entidade.setImagem(stmt.getString(6));
				entidade.setCodigo_hash(stmt.getString(7));
				return erro;
			} catch (SQLException e)  {
				// Every SQLException from preparing, binding, executing or reading is rethrown as
				// TechneApplicationException carrying the driver's message text.
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
	}

	/** 
	 * Metodo executado depois do insert.	
	 *
	 * @param entidade - novo objeto que sera inserido	
	 */
	@Override
	protected String executePoI(Ly_contr_alu_img_remov entidade) {
		// Uses the same seven-parameter layout as the pre-insert hook, but only parameter 1 is
		// registered as output. The entity is therefore never changed here and only the
		// procedure's message is returned.
		if (!existeEP("a_APoI_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?)}")) {
				stmt.setString(1,null);
				stmt.setString(2,entidade.getAluno());
				stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
				stmt.setString(6,entidade.getImagem());
				stmt.setString(7,entidade.getCodigo_hash());
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.execute();		
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e)  {
				// Uses the same SQLException handling as the pre-insert hook.
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}		
	}

	/** 
	 * Metodo executado antes do update.	
	 *
	 * @param entidadeNova  - novo objeto que sera alterado	
	 * @param entidadeVelha - objeto antigo que sera alterado	
	 */
	@Override
	protected String executePrU(Ly_contr_alu_img_remov entidadeNova, Ly_contr_alu_img_remov entidadeVelha) {
		if (!existeEP("a_APrU_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Takes thirteen parameters: the message slot, then the old row in 2 to 7, then the
			// new row in 8 to 13, each in the column order ALUNO, ANO, PERIODO, CHAVE, IMAGEM,
			// CODIGO_HASH. Old values are input only, so the procedure can compare them but cannot
			// change them.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1,null);
				stmt.setString(2,entidadeVelha.getAluno());
				stmt.setBigDecimal(3,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
				stmt.setString(6,entidadeVelha.getImagem());
				stmt.setString(7,entidadeVelha.getCodigo_hash());
				stmt.setString(8,entidadeNova.getAluno());
				stmt.setBigDecimal(9,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
				stmt.setBigDecimal(10,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(11,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
				stmt.setString(12,entidadeNova.getImagem());
				stmt.setString(13,entidadeNova.getCodigo_hash());
				// Only the message slot and the new-row positions 8 to 13 are outputs. The
				// procedure can therefore adjust the values being written but not the snapshot of
				// the old row.
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.registerOutParameter(8,Types.VARCHAR);
				stmt.registerOutParameter(9,Types.NUMERIC);
				stmt.registerOutParameter(10,Types.NUMERIC);
				stmt.registerOutParameter(11,Types.NUMERIC);
				stmt.registerOutParameter(12,Types.LONGVARCHAR);
				stmt.registerOutParameter(13,Types.VARCHAR);
				stmt.execute();		
				erro = stmt.getString(1);			
				// Output positions are offset by six from the column index. ALUNO is read from 8,
				// not 2, and the values are copied into entidadeNova only. As in the insert hook,
				// a SQL NULL numeric output becomes 0.
				entidadeNova.setAluno(stmt.getString(8));				
				entidadeNova.setAno(stmt.getShort(9));				
				entidadeNova.setPeriodo(stmt.getByte(10));				
				entidadeNova.setChave(stmt.getLong(11));				
				entidadeNova.setImagem(stmt.getString(12));				
				entidadeNova.setCodigo_hash(stmt.getString(13));				
				return erro;
			} catch (SQLException e)  {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}	
	}

	/** 
	 * Metodo executado depois do update.	
	 *
	 * @param entidadeNova  - novo objeto que sera alterado	
	 * @param entidadeVelha - objeto antigo que sera alterado	
	 */
	@Override
	protected String executePoU(Ly_contr_alu_img_remov entidadeNova, Ly_contr_alu_img_remov entidadeVelha) {
		if (!existeEP("a_APoU_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Uses the same thirteen-parameter old/new layout as the pre-update hook, but only
			// parameter 1 is an output. Neither entity is modified and the returned value is the
			// procedure's message.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1,null);
				stmt.setString(2,entidadeVelha.getAluno());
				stmt.setBigDecimal(3,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
				stmt.setString(6,entidadeVelha.getImagem());
				stmt.setString(7,entidadeVelha.getCodigo_hash());
				stmt.setString(8,entidadeNova.getAluno());
				stmt.setBigDecimal(9,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
				stmt.setBigDecimal(10,entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(11,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
				stmt.setString(12,entidadeNova.getImagem());
				stmt.setString(13,entidadeNova.getCodigo_hash());
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.execute();		
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e)  {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}	
	}

	/** 
	 * Metodo executado antes da remocao.	
	 *
	 * @param entidade - a entidade que sera removida	
	 */
	@Override
	protected String executePrD(Ly_contr_alu_img_remov entidade) {
		if (!existeEP("a_APrD_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Uses the same seven-parameter in/out layout as the pre-insert hook. After it runs,
			// the entity passed in holds whatever values the procedure returned for each column.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?)}")) {
				stmt.setString(1,null);
				stmt.setString(2,entidade.getAluno());
				stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
				stmt.setString(6,entidade.getImagem());
				stmt.setString(7,entidade.getCodigo_hash());
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.registerOutParameter(2,Types.VARCHAR);
				stmt.registerOutParameter(3,Types.NUMERIC);
				stmt.registerOutParameter(4,Types.NUMERIC);
				stmt.registerOutParameter(5,Types.NUMERIC);
				stmt.registerOutParameter(6,Types.LONGVARCHAR);
				stmt.registerOutParameter(7,Types.VARCHAR);
				stmt.execute();		
				// Each column is copied back in the same order it was bound. A numeric SQL NULL
				// arrives as 0 through the JDBC primitive getters.
				erro = stmt.getString(1);			
				entidade.setAluno(stmt.getString(2));				
				entidade.setAno(stmt.getShort(3));				
				entidade.setPeriodo(stmt.getByte(4));				
				entidade.setChave(stmt.getLong(5));				
				entidade.setImagem(stmt.getString(6));				
				entidade.setCodigo_hash(stmt.getString(7));				
				return erro;
			} catch (SQLException e)  {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}	
	}

	/** 
	 * Metodo executado depois da remocao.	
	 *
	 * @param entidade - a entidade que foi removida	
	 */
	@Override
	protected String executePoD(Ly_contr_alu_img_remov entidade) {
		if (!existeEP("a_APoD_LY_CONTR_ALU_IMG_REMOV")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Runs after the delete with the removed row's values as input only. Just the message
			// in parameter 1 is read back.
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTR_ALU_IMG_REMOV(?,?,?,?,?,?,?)}")) {
				stmt.setString(1,null);
				stmt.setString(2,entidade.getAluno());
				stmt.setBigDecimal(3,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
				stmt.setBigDecimal(4,entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null);
				stmt.setBigDecimal(5,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
				stmt.setString(6,entidade.getImagem());
				stmt.setString(7,entidade.getCodigo_hash());
				stmt.registerOutParameter(1,Types.VARCHAR);
				stmt.execute();		
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e)  {
				// Uses the same SQLException handling as the other hooks: the driver's message is
				// rethrown inside TechneApplicationException.
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}	
	}
}
