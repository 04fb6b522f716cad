/*
 * Maps the LY_DADOS_SERASA table for the ServicoDAO framework. It describes the table's seven
 * columns, validates a Ly_dados_serasa entity for insertion, alteration or removal, and calls
 * optional stored procedures for each operation. Validation runs through validarCampos (required
 * fields, then lengths), validarPrimaryKey (the record exists in the repository) and
 * validarForeignKey (the unit exists in LY_UNIDADE_ENSINO). Each failed check throws
 * LyceumException with a text resolved by getErrorMessage. The six execute methods each return
 * null when existeEP reports their procedure absent; otherwise they bind the entity's columns by
 * position and return the procedure's ERRO output.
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
import techne.lyceum.nucleo.tabela.Ly_dados_serasa;

/**
 * Keeps no state of its own: every method works only from its arguments and from getRepositorio()
 * and existeEP, both inherited from ServicoDAO.
 */
public abstract class ServicoDadosSerasaDAOBase extends ServicoDAO<Ly_dados_serasa> {
	
	/**
	 * The fixed physical table name; every procedure name called below ends with the same
	 * LY_DADOS_SERASA suffix.
	 */
	public String getTabela() {
		return "LY_DADOS_SERASA";
	}
	
	/**
	* Getter da lista de colunas
	* 
	* @return Lista de colunas da tabela ly_dados_serasa
	*/
	public List<DataMap> getDefinicaoColunas() {

		// Builds a new list on each call, so a caller may change it without affecting other
		// callers. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
		// The tamanhoColuna values are the same limits hard-coded in validarTamanhoCampos, so
		// changing a size here needs the matching change there.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ID_DADOS_SERASA is the only numeric column. Its size of 10 is enforced as the length of
		// the number's decimal text, not as a byte width.
		DataMap id_dados_serasa = new DataMap();
		id_dados_serasa.put("nomeColuna", "ID_DADOS_SERASA");
		id_dados_serasa.put("tipoColuna", "T_NUMERO");
		id_dados_serasa.put("tamanhoColuna", 10);
		listaColunas.add(id_dados_serasa);
		
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);
		
		DataMap nome_contato = new DataMap();
		nome_contato.put("nomeColuna", "NOME_CONTATO");
		nome_contato.put("tipoColuna", "T_ALFALARGE");
		nome_contato.put("tamanhoColuna", 100);
		listaColunas.add(nome_contato);
		
		DataMap ddd_fone = new DataMap();
		ddd_fone.put("nomeColuna", "DDD_FONE");
		ddd_fone.put("tipoColuna", "T_ALFASMALL_10");
		ddd_fone.put("tamanhoColuna", 10);
		listaColunas.add(ddd_fone);
		
		DataMap fone = new DataMap();
		fone.put("nomeColuna", "FONE");
		fone.put("tipoColuna", "T_TELEFONE");
		fone.put("tamanhoColuna", 30);
		listaColunas.add(fone);
		
		DataMap ramal_fone = new DataMap();
		ramal_fone.put("nomeColuna", "RAMAL_FONE");
		ramal_fone.put("tipoColuna", "T_ALFASMALL_10");
		ramal_fone.put("tamanhoColuna", 10);
		listaColunas.add(ramal_fone);
		
		// ATIVO holds a single character, matching both the length check of 1 and the CHAR
		// out-parameter type registered for it in the procedures.
		DataMap ativo = new DataMap();
		ativo.put("nomeColuna", "ATIVO");
		ativo.put("tipoColuna", "T_SIMNAO");
		ativo.put("tamanhoColuna", 1);
		listaColunas.add(ativo);

		return listaColunas;
	}

	/**
	* Retorna a mensagem cadastrada para a chave ou, na falta dela, o texto padrão.
	* @param chave A chave ou código da mensagem
	*/
	public String getErrorMessage(String chave) {
		// Each branch asks MensagemLyceum for the key. A result equal to the key itself is treated
		// as "no registered text", and the hard-coded default is returned instead. Example: if get
		// returns the id_dados_serasa.nao.informado key unchanged, the caller receives "Campo
		// id_dados_serasa não informado.". chave must not be null, because chave.equals is the
		// first call made on it.
		if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.id_dados_serasa.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo id_dados_serasa não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.id_dados_serasa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo id_dados_serasa não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.unidade_ens.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo unidade_ens não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.unidade_ens.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo unidade_ens não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.nome_contato.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo nome_contato não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.nome_contato.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo nome_contato não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.ddd_fone.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo ddd_fone não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ddd_fone.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo ddd_fone não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.fone.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo fone não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.fone.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo fone não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.ramal_fone.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo ramal_fone não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ramal_fone.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo ramal_fone não permitido.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.campo.ativo.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Campo ativo não informado.";
		} else if (chave.equals("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ativo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "Tamanho do campo ativo não permitido.";
		}else if (chave.equals("lyceum.ly_dados_serasa.cadastro.dadosserasa.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "DadosSerasa não cadastrado.";
		}else if (chave.equals("lyceum.ly_dados_serasa.cadastro.dadosserasa.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else return "DadosSerasa já cadastrado.";
		}
		 else if (chave.equals("lyceum.ly_dados_serasa.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.dadosserasa")){
			 if(!chave.equals(MensagemLyceum.get(chave))){
				 return MensagemLyceum.get(chave);
			 } else return "Inserção não permitida: não existe UnidadeEnsino associado a DadosSerasa.";
		 }else if (chave.equals("lyceum.ly_dados_serasa.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.dadosserasa")){
			 if(!chave.equals(MensagemLyceum.get(chave))){
				 return MensagemLyceum.get(chave);
			 } else return "Alteração não permitida: não existe UnidadeEnsino associado a DadosSerasa.";
		 }
		// Unknown keys come back unchanged, so a misspelled key surfaces as the raw key text in
		// the exception message.
		return chave;
	}
	
	/**
	* Valida campos com o valor não nulo no Banco.
	* @param entidade a qual o campo não de ser nulo.
	* @param validaIdentity validar se é o identity
	*/
	protected void validarNull(Ly_dados_serasa entidade, boolean validaIdentity) {
		// The identity check is skipped when validaIdentity is false; validarCampos passes false
		// for insertion, so the id may still be absent at that point. Checks run in column order
		// and the first failure throws, so each call reports at most one missing field.
		if(Validacoes.ehNullOuVazio(entidade.getId_dados_serasa()) && validaIdentity) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.id_dados_serasa.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.unidade_ens.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNome_contato())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.nome_contato.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getDdd_fone())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.ddd_fone.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getFone())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.fone.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getRamal_fone())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.ramal_fone.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getAtivo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.campo.ativo.nao.informado"));
		}
	}
	
	/**
	* Validando o tamanho do campo.
	* @param entidade a ser validada
	*/
	protected void validarTamanhoCampos(Ly_dados_serasa entidade) {
		// Null values skip every check here, leaving absence to validarNull. The id is measured by
		// its decimal text: 1234567890 (10 characters) passes, while 12345678901 (11 characters)
		// throws. A negative id's minus sign also counts toward the 10. As in validarNull, the
		// first oversize field throws and the rest are not examined.
		if(entidade.getId_dados_serasa() != null && entidade.getId_dados_serasa().toString().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.id_dados_serasa.nao.permitido"));
		}
		if(entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
		if(entidade.getNome_contato() != null && entidade.getNome_contato().length() > 100) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.nome_contato.nao.permitido"));
		}
		if(entidade.getDdd_fone() != null && entidade.getDdd_fone().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ddd_fone.nao.permitido"));
		}
		if(entidade.getFone() != null && entidade.getFone().length() > 30) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.fone.nao.permitido"));
		}
		if(entidade.getRamal_fone() != null && entidade.getRamal_fone().length() > 10) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ramal_fone.nao.permitido"));
		}
		// Any ATIVO value longer than one character, for example a two-letter value, is rejected
		// here.
		if(entidade.getAtivo() != null && entidade.getAtivo().length() > 1) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.tamanho.campo.ativo.nao.permitido"));
		}
	}

	/**
	* Método que valida os campos da entidade. Caso não válido, lança uma LyceumException
	* @param entidadeVelha Entidade salva no banco antes da alteração
	* @param entidadeNova Entidade a ser atualizada
	* @param operacao Identifica o tipo de operação que está sendo feita
	*/
	@Override
	protected void validarCampos(Ly_dados_serasa entidadeVelha, Ly_dados_serasa entidadeNova, OperacaoDAO operacao){
		
		// Insertion checks only the new entity, and does not require its id.
		if(operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal checks only the stored entity, and does require its id.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new entity before the stored one, so when both are invalid,
			// the new entity's problem is the one reported. Any other OperacaoDAO value passes
			// through without checks.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	* Método que valida a primary key da entidade. Caso o registro não exista, lança uma LyceumException
	* @param entidadeVelha Entidade salva no banco antes da alteração
	* @param entidadeNova Entidade a ser atualizada
	* @param operacao Identifica o tipo de operação que está sendo feita
	*/
	@Override
	protected void validarPrimaryKey(Ly_dados_serasa entidadeVelha, Ly_dados_serasa entidadeNova, OperacaoDAO operacao) {
		// Removal fails either when the stored entity has no key or when the repository cannot
		// find that key.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_serasa.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.dadosserasa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null key on the new entity skips the lookup; only a non-null key
			// that is not found throws. Insertion is not checked in this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_serasa.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro.dadosserasa.nao.cadastrado"));
			} 
		}
	}
	
	/**
	* Método de teste da FK associada
	* @param entidadeVelha Entidade salva no banco antes da alteração
	* @param entidadeNova Entidade a ser atualizada
	* @param operacao Identifica o tipo de operação que está sendo feita
	*/
	protected void validarForeignKeyFkDadosSerasaUnidEns(Ly_dados_serasa entidadeVelha, Ly_dados_serasa entidadeNova,
			OperacaoDAO operacao) {

		// Only insertion and alteration touch the foreign key; removal returns without a query.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// A null unit passes here, leaving its absence for validarNull to report.
			if (entidadeNova.getUnidade_ens() == null) {
				return;
			}

			// Na alteração, a FK só precisa ser conferida se a unidade mudou
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The lookup is skipped when the unit is unchanged. If the stored unit is null and
				// the new one is not, equals returns false and the query runs.
				if (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
					return;
				}
			}

			// SELECT DISTINCT 1 yields at most one row. The named parameter :unidade_ens is bound
			// by name through the params map rather than concatenated into the text.
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());

			// The key is built from the operation's text. If OperacaoDAO.INSERCAO prints as
			// INSERCAO, lowercasing gives
			// lyceum.ly_dados_serasa.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.dadosserasa,
			// which is one of the keys getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_serasa.cadastro." 
							+ operacao.toString().toLowerCase() + ".nao.permitida." 
							+ "nao.existe.unidadeensino" + ".associado.a.dadosserasa"));
			}
		}
	}

	/**
	* Método que executa as validações das FKs da entidade.
	* 
	* @param entidadeVelha Entidade salva no banco antes da alteração
	* @param entidadeNova  Entidade a ser atualizada
	* @param operacao      Identifica o tipo de operação que está sendo feita
	*/
	@Override
	protected void validarForeignKey(Ly_dados_serasa entidadeVelha, Ly_dados_serasa entidadeNova,
			OperacaoDAO operacao) {
		
		// The table has a single foreign key, so this is the only check delegated here.
		this.validarForeignKeyFkDadosSerasaUnidEns(entidadeVelha, entidadeNova, operacao);
	
	}
	
	/**
	 * When a_APrI_LY_DADOS_SERASA exists, calls it with the entity's seven columns and copies all
	 * seven outputs back into the entity, so the procedure can rewrite any column. It returns the
	 * procedure's ERRO text; null means the procedure was absent.
	 */
	@Override
	protected String executePrI(Ly_dados_serasa entidade) {
		if (!existeEP("a_APrI_LY_DADOS_SERASA")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_DADOS_SERASA(?,?,?,?,?,?,?,?)}")) {
			// The eight placeholders are positional and must follow the procedure's parameter
			// order: ERRO first, then the seven columns in the order of getDefinicaoColunas.
			// Position 1 is the ERRO output. It is read back after execution and becomes this
			// method's return value.
			stmt.setString(1, null); // ERRO 
			// A null id is sent as SQL NULL; otherwise its long value is widened to BigDecimal to
			// match the NUMERIC registration below.
			stmt.setBigDecimal(2, entidade.getId_dados_serasa() != null ?  new BigDecimal(entidade.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA 
			stmt.setString(3, entidade.getUnidade_ens()); // UNIDADE_ENS
			stmt.setString(4, entidade.getNome_contato()); // NOME_CONTATO
			stmt.setString(5, entidade.getDdd_fone()); // DDD_FONE
			stmt.setString(6, entidade.getFone()); // FONE
			stmt.setString(7, entidade.getRamal_fone()); // RAMAL_FONE
			stmt.setString(8, entidade.getAtivo()); // ATIVO
			// Registering positions 2 to 8 as outputs as well makes them IN OUT parameters, which
			// is what allows the values to be read back after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(8, java.sql.Types.CHAR); 
			stmt.execute();
			erro = stmt.getString(1);
			// If the procedure leaves position 2 as SQL NULL, JDBC getLong returns 0, so the
			// entity's id becomes 0 rather than null. The string columns can come back null.
			entidade.setId_dados_serasa(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setNome_contato(stmt.getString(4));
			entidade.setDdd_fone(stmt.getString(5));
			entidade.setFone(stmt.getString(6));
			entidade.setRamal_fone(stmt.getString(7));
			entidade.setAtivo(stmt.getString(8));
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow as the unchecked TechneApplicationException. Only the driver's
			// message is carried; the SQLException itself is not attached.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * When a_APoI_LY_DADOS_SERASA exists, calls it with the same eight positions as executePrI but
	 * reads back only ERRO, so the entity is never modified.
	 */
	@Override
	protected String executePoI(Ly_dados_serasa entidade) {
		if (!existeEP("a_APoI_LY_DADOS_SERASA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_DADOS_SERASA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // ERRO 
			stmt.setBigDecimal(2, entidade.getId_dados_serasa() != null ?  new BigDecimal(entidade.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA 
			stmt.setString(3, entidade.getUnidade_ens()); // UNIDADE_ENS
			stmt.setString(4, entidade.getNome_contato()); // NOME_CONTATO
			stmt.setString(5, entidade.getDdd_fone()); // DDD_FONE
			stmt.setString(6, entidade.getFone()); // FONE
			stmt.setString(7, entidade.getRamal_fone()); // RAMAL_FONE
			stmt.setString(8, entidade.getAtivo()); // ATIVO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
			// Only position 1 is registered as an output, so positions 2 to 8 are input only.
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
	 * Note the argument order: the method takes (nova, velha), but the procedure receives the
	 * stored values first, in positions 2 to 8, and the new values in positions 9 to 15. It
	 * returns ERRO, or null when the procedure is absent.
	 */
	@Override
	protected String executePrU(Ly_dados_serasa entidadeNova, Ly_dados_serasa entidadeVelha) {
		if (!existeEP("a_APrU_LY_DADOS_SERASA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_DADOS_SERASA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // ERRO 
			// Positions 2 to 8 carry the stored entity and are input only; the procedure can read
			// them but not change them.
			stmt.setBigDecimal(2, entidadeVelha.getId_dados_serasa() != null ?  new BigDecimal(entidadeVelha.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA_OLD
			stmt.setString(3, entidadeVelha.getUnidade_ens()); // UNIDADE_ENS_OLD
			stmt.setString(4, entidadeVelha.getNome_contato()); // NOME_CONTATO_OLD
			stmt.setString(5, entidadeVelha.getDdd_fone()); // DDD_FONE_OLD
			stmt.setString(6, entidadeVelha.getFone()); // FONE_OLD
			stmt.setString(7, entidadeVelha.getRamal_fone()); // RAMAL_FONE_OLD
			stmt.setString(8, entidadeVelha.getAtivo()); // ATIVO_OLD
			// Positions 9 to 15 carry the new entity in the same column order as positions 2 to 8,
			// so each new value sits seven positions after its stored counterpart.
			stmt.setBigDecimal(9, entidadeNova.getId_dados_serasa() != null ?  new BigDecimal(entidadeNova.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA_NEW 
			stmt.setString(10, entidadeNova.getUnidade_ens()); // UNIDADE_ENS_NEW
			stmt.setString(11, entidadeNova.getNome_contato()); // NOME_CONTATO_NEW
			stmt.setString(12, entidadeNova.getDdd_fone()); // DDD_FONE_NEW
			stmt.setString(13, entidadeNova.getFone()); // FONE_NEW
			stmt.setString(14, entidadeNova.getRamal_fone()); // RAMAL_FONE_NEW
			stmt.setString(15, entidadeNova.getAtivo()); // ATIVO_NEW
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
			// Only the new-value positions are registered as outputs, which lets the procedure
			// adjust the row about to be written.
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(15, java.sql.Types.CHAR); 
			stmt.execute();
			erro = stmt.getString(1);
			// The outputs are copied into entidadeNova only; entidadeVelha is untouched. As in
			// executePrI, a NULL id output becomes 0 through getLong.
			entidadeNova.setId_dados_serasa(stmt.getLong(9));
			entidadeNova.setUnidade_ens(stmt.getString(10));
			entidadeNova.setNome_contato(stmt.getString(11));
			entidadeNova.setDdd_fone(stmt.getString(12));
			entidadeNova.setFone(stmt.getString(13));
			entidadeNova.setRamal_fone(stmt.getString(14));
			entidadeNova.setAtivo(stmt.getString(15));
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
	 * When a_APoU_LY_DADOS_SERASA exists, calls it with the same fifteen positions as executePrU
	 * but registers only ERRO, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_dados_serasa entidadeNova, Ly_dados_serasa entidadeVelha) {
		if (!existeEP("a_APoU_LY_DADOS_SERASA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_DADOS_SERASA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // ERRO 
			stmt.setBigDecimal(2, entidadeVelha.getId_dados_serasa() != null ?  new BigDecimal(entidadeVelha.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA_OLD
			stmt.setString(3, entidadeVelha.getUnidade_ens()); // UNIDADE_ENS_OLD
			stmt.setString(4, entidadeVelha.getNome_contato()); // NOME_CONTATO_OLD
			stmt.setString(5, entidadeVelha.getDdd_fone()); // DDD_FONE_OLD
			stmt.setString(6, entidadeVelha.getFone()); // FONE_OLD
			stmt.setString(7, entidadeVelha.getRamal_fone()); // RAMAL_FONE_OLD
			stmt.setString(8, entidadeVelha.getAtivo()); // ATIVO_OLD
			stmt.setBigDecimal(9, entidadeNova.getId_dados_serasa() != null ?  new BigDecimal(entidadeNova.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA_NEW 
			stmt.setString(10, entidadeNova.getUnidade_ens()); // UNIDADE_ENS_NEW
			stmt.setString(11, entidadeNova.getNome_contato()); // NOME_CONTATO_NEW
			stmt.setString(12, entidadeNova.getDdd_fone()); // DDD_FONE_NEW
			stmt.setString(13, entidadeNova.getFone()); // FONE_NEW
			stmt.setString(14, entidadeNova.getRamal_fone()); // RAMAL_FONE_NEW
			stmt.setString(15, entidadeNova.getAtivo()); // ATIVO_NEW
			// All fourteen column positions stay input only.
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

	/**
	 * When a_APrD_LY_DADOS_SERASA exists, calls it with the entity being removed, using
	 * executePrI's binding, and copies all seven outputs back into that entity before returning
	 * ERRO.
	 */
	@Override
	protected String executePrD(Ly_dados_serasa entidade) {
		if (!existeEP("a_APrD_LY_DADOS_SERASA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_DADOS_SERASA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // ERRO 
			stmt.setBigDecimal(2, entidade.getId_dados_serasa() != null ?  new BigDecimal(entidade.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA 
			stmt.setString(3, entidade.getUnidade_ens()); // UNIDADE_ENS
			stmt.setString(4, entidade.getNome_contato()); // NOME_CONTATO
			stmt.setString(5, entidade.getDdd_fone()); // DDD_FONE
			stmt.setString(6, entidade.getFone()); // FONE
			stmt.setString(7, entidade.getRamal_fone()); // RAMAL_FONE
			stmt.setString(8, entidade.getAtivo()); // ATIVO
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); 
			// As in executePrI, registering positions 2 to 8 as outputs turns them into IN OUT
			// parameters.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC); 
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); 
			stmt.registerOutParameter(8, java.sql.Types.CHAR); 
			stmt.execute();
			erro = stmt.getString(1);
			// Overwrites the entity with whatever the procedure returned. A NULL id output becomes
			// 0.
			entidade.setId_dados_serasa(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setNome_contato(stmt.getString(4));
			entidade.setDdd_fone(stmt.getString(5));
			entidade.setFone(stmt.getString(6));
			entidade.setRamal_fone(stmt.getString(7));
			entidade.setAtivo(stmt.getString(8));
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
	 * When a_APoD_LY_DADOS_SERASA exists, calls it with the removed entity's columns and returns
	 * only ERRO; the entity is not modified.
	 */
	@Override
	protected String executePoD(Ly_dados_serasa entidade) {
		if (!existeEP("a_APoD_LY_DADOS_SERASA")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_DADOS_SERASA(?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); // ERRO 
			stmt.setBigDecimal(2, entidade.getId_dados_serasa() != null ?  new BigDecimal(entidade.getId_dados_serasa().longValue()) : null); // ID_DADOS_SERASA 
			stmt.setString(3, entidade.getUnidade_ens()); // UNIDADE_ENS
			stmt.setString(4, entidade.getNome_contato()); // NOME_CONTATO
			stmt.setString(5, entidade.getDdd_fone()); // DDD_FONE
			stmt.setString(6, entidade.getFone()); // FONE
			stmt.setString(7, entidade.getRamal_fone()); // RAMAL_FONE
			stmt.setString(8, entidade.getAtivo()); // ATIVO
			// Only ERRO is an output here; the seven column positions are input only.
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
