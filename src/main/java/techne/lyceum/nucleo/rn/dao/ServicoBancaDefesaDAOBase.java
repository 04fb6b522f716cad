/*
 * Persistence rules for LY_BANCA_DEFESA rows held as Ly_banca_defesa entities: a column catalogue,
 * field checks, key checks and calls to optional stored procedures around insert, update and
 * delete. Every validation failure throws LyceumException with text from getErrorMessage.
 * getErrorMessage uses what MensagemLyceum returns when that differs from the key, and otherwise
 * falls back to built-in Portuguese text. validarForeignKey chains two existence lookups through
 * the repository's existeRegistroSql: one against LY_DADOS_DEFESA by aluno and defesa, one against
 * LY_DOCENTE by num_func. Each executeP* method passes an error out parameter followed by the
 * row's columns in getDefinicaoColunas order, and returns that error parameter; the pre-insert,
 * pre-update and pre-delete calls also copy the procedure's column values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_banca_defesa;

/**
 * Serviço de persistência da tabela LY_BANCA_DEFESA.
 * 
 * <p> Define as mensagens de erro e as validações de campos, de chave primária e de chaves estrangeiras
 * (LY_DADOS_DEFESA e LY_DOCENTE), além das chamadas aos procedimentos executados antes e depois de
 * inserção, alteração e remoção.</p>
 */
public abstract class ServicoBancaDefesaDAOBase
    extends ServicoDAO<Ly_banca_defesa> {

	/**
	 * Recupera o nome da tabela.
	 */
	public String getTabela(){
		// The table name is a literal here, and the message keys and procedure names below embed
		// the same name separately, so renaming the table means changing all of them.
		return "LY_BANCA_DEFESA";
	}


	/**
	 * Define as colunas da tabela 
	 */
	public List<DataMap> getDefinicaoColunas() {
		
		// A new list is built on every call, so a caller may modify it without affecting later
		// calls. Entries follow the same order as stored-procedure parameters 2 to 12 in the
		// executeP* methods, and each tamanhoColuna equals the limit validarTamanhoCampos enforces
		// for that field, e.g. 15 for NUM_FUNC and 2000 for OBS.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// Each column is a DataMap with three keys: nomeColuna, the type name tipoColuna, and the
		// maximum length tamanhoColuna autoboxed as an Integer.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap defesa = new DataMap();
		defesa.put("nomeColuna", "DEFESA");
		defesa.put("tipoColuna", "T_NUMERO_PEQUENO");
		defesa.put("tamanhoColuna", 3);
		listaColunas.add(defesa);

		DataMap bancadefesa = new DataMap();
		bancadefesa.put("nomeColuna", "BANCADEFESA");
		bancadefesa.put("tipoColuna", "T_NUMERO_PEQUENO");
		bancadefesa.put("tamanhoColuna", 3);
		listaColunas.add(bancadefesa);

		DataMap nome_integrante = new DataMap();
		nome_integrante.put("nomeColuna", "NOME_INTEGRANTE");
		nome_integrante.put("tipoColuna", "T_ALFALARGE");
		nome_integrante.put("tamanhoColuna", 100);
		listaColunas.add(nome_integrante);

		DataMap nota = new DataMap();
		nota.put("nomeColuna", "NOTA");
		nota.put("tipoColuna", "T_ALFAMEDIUM");
		nota.put("tamanhoColuna", 50);
		listaColunas.add(nota);

		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna", 2000);
		listaColunas.add(obs);

		DataMap aprovado = new DataMap();
		aprovado.put("nomeColuna", "APROVADO");
		aprovado.put("tipoColuna", "T_SIMNAO");
		aprovado.put("tamanhoColuna", 1);
		listaColunas.add(aprovado);

		DataMap nivel = new DataMap();
		nivel.put("nomeColuna", "NIVEL");
		nivel.put("tipoColuna", "T_ALFALARGE");
		nivel.put("tamanhoColuna", 100);
		listaColunas.add(nivel);

		DataMap deve_pagar = new DataMap();
		deve_pagar.put("nomeColuna", "DEVE_PAGAR");
		deve_pagar.put("tipoColuna", "T_SIMNAO");
		deve_pagar.put("tamanhoColuna", 1);
		listaColunas.add(deve_pagar);

		DataMap pago = new DataMap();
		pago.put("nomeColuna", "PAGO");
		pago.put("tipoColuna", "T_SIMNAO");
		pago.put("tamanhoColuna", 1);
		listaColunas.add(pago);

		return listaColunas;
	}
	

	/**
	 * Maps a message key to display text. For each key listed below it asks MensagemLyceum; a
	 * lookup that returns the key itself counts as no translation, and the built-in Portuguese
	 * text is used instead. A matched key calls MensagemLyceum.get twice. A key not listed falls
	 * through and comes back unchanged, so a misspelt key shows up as the raw key in the exception
	 * message. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {

		// Size keys follow the column order of getDefinicaoColunas, one per column. Only aluno,
		// defesa and bancadefesa also have a not-informed key, matching the three fields
		// validarNull requires.
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.campo.defesa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo defesa não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.defesa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo defesa não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.campo.bancadefesa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Campo bancadefesa não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.bancadefesa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo bancadefesa não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nome_integrante.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome_integrante não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nota.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.aprovado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aprovado não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nivel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nivel não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.deve_pagar.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo deve_pagar não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.tamanho.campo.pago.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pago não permitido.";
			}
		} 
		// Primary-key keys used by validarPrimaryKey: nao.cadastrado covers a missing row on
		// delete or update, and ja.cadastrado covers a duplicate on insert.
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.bancadefesa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "BancaDefesa não cadastrado.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.bancadefesa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "BancaDefesa já cadastrado.";
			}
		} 
		// The foreign-key keys are assembled at run time from the lowercased operation, so only
		// insercao and alteracao forms are listed; those are the only operations the foreign-key
		// checks act on.
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.insercao.nao.permitida.nao.existe.dadosdefesa.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe DadosDefesa associado a BancaDefesa.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.alteracao.nao.permitida.nao.existe.dadosdefesa.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe DadosDefesa associado a BancaDefesa.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a BancaDefesa.";
			}
		} 
		if (chave.equals("lyceum.ly_banca_defesa.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.bancadefesa")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a BancaDefesa.";
			}
		} 

		// Reached for any key not handled above. This includes a built foreign-key key whose
		// operation text does not lowercase to insercao or alteracao.
		return chave;
	}

	/**
	 * Throws on the first of aluno, defesa and bancadefesa, in that order, that
	 * Validacoes.ehNullOuVazio reports as missing. num_func and the remaining columns are not
	 * required here and may be null.
	 */
	protected void validarNull(Ly_banca_defesa entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.campo.aluno.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDefesa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.campo.defesa.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getBancadefesa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.campo.bancadefesa.nao.informado"));
		}

	}

	/**
	 * Checks each column against its length limit from getDefinicaoColunas and throws on the first
	 * oversize field; null fields are skipped. Numeric fields are measured by the length of their
	 * decimal text, including any minus sign. A defesa of 999 gives "999", three characters, and
	 * passes, while 1000 gives four and fails. A num_func of 1234567890123456 has 16 digits and
	 * exceeds the limit of 15, and a bancadefesa of -99 is three characters and passes.
	 */
	protected void validarTamanhoCampos(Ly_banca_defesa entidade) {
		if (((entidade.getNum_func()) != null) && ((entidade.getNum_func()).toString().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.num_func.nao.permitido"));
		}

		if (((entidade.getAluno()) != null) && ((entidade.getAluno()).length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		if (((entidade.getDefesa()) != null) && ((entidade.getDefesa()).toString().length() > 3)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.defesa.nao.permitido"));
		}

		if (((entidade.getBancadefesa()) != null) && ((entidade.getBancadefesa()).toString().length() > 3)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.bancadefesa.nao.permitido"));
		}

		if (((entidade.getNome_integrante()) != null) && ((entidade.getNome_integrante()).length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nome_integrante.nao.permitido"));
		}

		if (((entidade.getNota()) != null) && ((entidade.getNota()).length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nota.nao.permitido"));
		}

		if (((entidade.getObs()) != null) && ((entidade.getObs()).length() > 2000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.obs.nao.permitido"));
		}

		// The one-character flags aprovado, deve_pagar and pago are checked only for length, not
		// for which character they hold.
		if (((entidade.getAprovado()) != null) && ((entidade.getAprovado()).length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.aprovado.nao.permitido"));
		}

		if (((entidade.getNivel()) != null) && ((entidade.getNivel()).length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.nivel.nao.permitido"));
		}

		if (((entidade.getDeve_pagar()) != null) && ((entidade.getDeve_pagar()).length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.deve_pagar.nao.permitido"));
		}

		if (((entidade.getPago()) != null) && ((entidade.getPago()).length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.tamanho.campo.pago.nao.permitido"));
		}

	}

	/**
	 * Picks the entity to check by operation: the new one on insert, the old one on delete, and
	 * both on update. Any other OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// validar nulos
			this.validarNull(entidadeNova, false);
			// validar tamanho campos
			this.validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// validar nulos
			this.validarNull(entidadeVelha, true);
			// validar tamanho campos
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// validar nulos em ambos objetos
			this.validarNull(entidadeNova, true);
			// validar tamanho campos
			this.validarTamanhoCampos(entidadeNova);

			// The stored row is checked after the new one with the same rules, so an oversize or
			// missing value already held in entidadeVelha also blocks the update.
			this.validarNull(entidadeVelha, true);
			// validar tamanho campos
			this.validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Checks the key by operation through the repository's existePK. Delete needs the old key to
	 * be non-null and stored. Update fails only when the new key is non-null and not stored.
	 * Insert fails only when the new key is non-null and already stored. A null key from getPK
	 * therefore passes insert and update here but fails delete.
	 */
	@Override
	protected void validarPrimaryKey(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK((entidadeVelha.getPK()), Ly_banca_defesa.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.bancadefesa.nao.cadastrado"));
			}
		}
		else {
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On update the new entity's key is looked up, not the old one, so an update whose
				// new key has no stored row is rejected with the same not-registered message used
				// for delete.
				if ((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK((entidadeNova.getPK()), Ly_banca_defesa.class))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.bancadefesa.nao.cadastrado"));
				}
			}
			else {
				if (operacao == OperacaoDAO.INSERCAO) {
					// Insert is the only case that reports ja.cadastrado, when a row with the new
					// key already exists.
					if ((entidadeNova.getPK() != null) && (this.getRepositorio().existePK((entidadeNova.getPK()), Ly_banca_defesa.class))) {
						throw new LyceumException(getErrorMessage("lyceum.ly_banca_defesa.cadastro.bancadefesa.ja.cadastrado"));
					}
				}
			}
		}

	}

	/**
	 * Valida se o DadosDefesa desta bancadefesa existe.
	 */
	protected void validarForeignKeyFkLyBancaDefesaBaLyDados(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova, OperacaoDAO operacao) {
		// Runs only for insert and update; delete and any other operation skip the lookup. Both
		// aluno and defesa must be set for the query to run: for example, a row with aluno set but
		// defesa null is accepted without querying LY_DADOS_DEFESA.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// Se os campos são nulos não será efetuada validação.
			if ((entidadeNova.getAluno() == null) || (entidadeNova.getDefesa() == null)) {
				return;
			}

			// Na alteração, se nenhum dos campos mudou, não será efetuada validação.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// entidadeVelha must be non-null on alteration. The lookup runs when aluno or
				// defesa changed.
				if ((entidadeNova.getAluno().equals(entidadeVelha.getAluno())) && (entidadeNova.getDefesa().equals(entidadeVelha.getDefesa()))) {
					return;
				}
			}

			// :aluno and :defesa are bound through the params map rather than concatenated into
			// the SQL. DISTINCT 1 returns at most one row, so only existence is tested.
			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_DADOS_DEFESA");

			query.append(" WHERE ");

			query.append(" LY_DADOS_DEFESA.ALUNO = :aluno ");
			query.append(" AND ");
			query.append(" LY_DADOS_DEFESA.DEFESA = :defesa ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("aluno", entidadeNova.getAluno());
			params.put("defesa", entidadeNova.getDefesa());

			boolean resultado = this.getRepositorio().existeRegistroSql(query.toString(), params);

			if (!resultado) {
				// The key is assembled from the lowercased operation text. An operation whose
				// toString is INSERCAO yields
				// lyceum.ly_banca_defesa.cadastro.insercao.nao.permitida.nao.existe.dadosdefesa.associado.a.bancadefesa,
				// which getErrorMessage resolves; any text it does not recognise is returned as
				// the raw key.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_banca_defesa.cadastro.").append(
					(operacao.toString()).toLowerCase()).append(".nao.permitida.nao.existe.dadosdefesa.associado.a.bancadefesa").toString()));
			}

		}

	}

	/**
	 * Valida se o Docente desta bancadefesa existe.
	 */
	protected void validarForeignKeyFkLyBancaDocenteBLyDocen(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova, OperacaoDAO operacao) {
		// Same pattern as the LY_DADOS_DEFESA check, but on the single column num_func against
		// LY_DOCENTE. Because a null num_func skips the lookup, a row with no num_func is accepted
		// here.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

			// Se o campo é nulo não será efetuada validação.
			if (entidadeNova.getNum_func() == null) {
				return;
			}

			// Na alteração, se o campo não mudou, não será efetuada validação.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// entidadeVelha must be non-null on alteration. The lookup runs only when num_func
				// differs between the two entities.
				if ((entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))) {
					return;
				}
			}

			// Only existence matters: the query selects a constant and binds num_func through the
			// :num_func named parameter.
			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE");

			query.append(" WHERE ");

			query.append(" LY_DOCENTE.NUM_FUNC = :num_func ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("num_func", entidadeNova.getNum_func());

			boolean resultado = this.getRepositorio().existeRegistroSql(query.toString(), params);

			if (!resultado) {
				// Built like the LY_DADOS_DEFESA key but ending in docente, so an update with an
				// unknown num_func resolves to the alteracao docente message when the operation
				// text lowercases to alteracao.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_banca_defesa.cadastro.").append(
					(operacao.toString()).toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.bancadefesa").toString()));
			}

		}

	}

	/**
	 * Valida as chaves estrangeiras da entidade.
	 */
	@Override
	protected void validarForeignKey(Ly_banca_defesa entidadeVelha, Ly_banca_defesa entidadeNova, OperacaoDAO operacao) {

		// The LY_DADOS_DEFESA check runs first. Since each check throws on failure, a row failing
		// both reports only the missing defesa data, and the LY_DOCENTE query is never sent.
		this.validarForeignKeyFkLyBancaDefesaBaLyDados(entidadeVelha, entidadeNova, operacao);

		this.validarForeignKeyFkLyBancaDocenteBLyDocen(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls the pre-insert procedure with the entity and lets the procedure's out parameters
	 * overwrite every column of that entity. It returns the text of out parameter 1, which may
	 * itself be null; this method passes it to the caller without examining it.
	 */
	@Override
	protected String executePrI(Ly_banca_defesa entidade) {

		// existeEP is consulted on every call with the literal procedure name. When it returns
		// false, the method returns null, no connection is fetched and nothing is sent to the
		// database.
		if (!existeEP("a_APrI_LY_BANCA_DEFESA"))
			return null;

		// conn comes from the repository and is not closed here; try-with-resources closes only
		// the CallableStatement.
		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			// Parameter 1 carries the procedure's error text; it is sent as null and read back
			// after execution. Numeric columns are bound as BigDecimal built from the entity's
			// integer values, and a null value stays SQL NULL.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa()) : null);
			stmt.setBigDecimal(5, entidade.getBancadefesa() != null ? new BigDecimal(entidade.getBancadefesa()) : null);
			stmt.setString(6, entidade.getNome_integrante());
			stmt.setString(7, entidade.getNota());
			stmt.setString(8, entidade.getObs());
			stmt.setString(9, entidade.getAprovado());
			stmt.setString(10, entidade.getNivel());
			stmt.setString(11, entidade.getDeve_pagar());
			stmt.setString(12, entidade.getPago());

			// Every parameter is registered as an out parameter as well as an input, which lets
			// the reads after execute pick up whatever the procedure stores. NUMERIC is used for
			// the three numeric columns, CHAR for the three one-character flags and VARCHAR for
			// the rest.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.CHAR);

			stmt.execute();

			// The initial empty string is never returned: either this read replaces it, or the
			// catch below throws.
			erro = stmt.getString(1);

			// Every input is echoed back as an out parameter, so the procedure may rewrite any
			// column before the insert. getShort reads SQL NULL as 0, so a defesa or bancadefesa
			// that the procedure leaves NULL comes back as 0; num_func keeps null.
			entidade.setNum_func(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDefesa(stmt.getShort(4));
			entidade.setBancadefesa(stmt.getShort(5));
			entidade.setNome_integrante(stmt.getString(6));
			entidade.setNota(stmt.getString(7));
			entidade.setObs(stmt.getString(8));
			entidade.setAprovado(stmt.getString(9));
			entidade.setNivel(stmt.getString(10));
			entidade.setDeve_pagar(stmt.getString(11));
			entidade.setPago(stmt.getString(12));

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				// Both branches rethrow the driver's message as TechneApplicationException, so
				// callers see one exception type whatever the error code.
				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		return erro;

	}

	/**
	 * Calls the post-insert procedure with the entity's values as inputs only. Just parameter 1 is
	 * registered as an out parameter, so the procedure cannot change the entity and only its error
	 * text comes back. Returns null when existeEP is false for the procedure name.
	 */
	@Override
	protected String executePoI(Ly_banca_defesa entidade) {

		if (!existeEP("a_APoI_LY_BANCA_DEFESA"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa()) : null);
			stmt.setBigDecimal(5, entidade.getBancadefesa() != null ? new BigDecimal(entidade.getBancadefesa()) : null);
			stmt.setString(6, entidade.getNome_integrante());
			stmt.setString(7, entidade.getNota());
			stmt.setString(8, entidade.getObs());
			stmt.setString(9, entidade.getAprovado());
			stmt.setString(10, entidade.getNivel());
			stmt.setString(11, entidade.getDeve_pagar());
			stmt.setString(12, entidade.getPago());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		return erro;

	}

	/**
	 * Calls the pre-update procedure with the stored row and the new row side by side. Parameter 1
	 * is the error text, 2 to 12 carry entidadeVelha and 13 to 23 carry entidadeNova, each block
	 * in getDefinicaoColunas order. The method takes the new entity first, while the procedure
	 * receives the old block first. Returns null when existeEP is false for the procedure name.
	 */
	@Override
	protected String executePrU(Ly_banca_defesa entidadeNova, Ly_banca_defesa entidadeVelha) {

		if (!existeEP("a_APrU_LY_BANCA_DEFESA"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		// 23 placeholders: one error parameter plus two blocks of eleven columns. Adding a column
		// means extending both blocks, the registrations and the reads below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeVelha.getDefesa() != null ? new BigDecimal(entidadeVelha.getDefesa()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getBancadefesa() != null ? new BigDecimal(entidadeVelha.getBancadefesa()) : null);
			stmt.setString(6, entidadeVelha.getNome_integrante());
			stmt.setString(7, entidadeVelha.getNota());
			stmt.setString(8, entidadeVelha.getObs());
			stmt.setString(9, entidadeVelha.getAprovado());
			stmt.setString(10, entidadeVelha.getNivel());
			stmt.setString(11, entidadeVelha.getDeve_pagar());
			stmt.setString(12, entidadeVelha.getPago());
			stmt.setBigDecimal(13, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(14, entidadeNova.getAluno());
			stmt.setBigDecimal(15, entidadeNova.getDefesa() != null ? new BigDecimal(entidadeNova.getDefesa()) : null);
			stmt.setBigDecimal(16, entidadeNova.getBancadefesa() != null ? new BigDecimal(entidadeNova.getBancadefesa()) : null);
			stmt.setString(17, entidadeNova.getNome_integrante());
			stmt.setString(18, entidadeNova.getNota());
			stmt.setString(19, entidadeNova.getObs());
			stmt.setString(20, entidadeNova.getAprovado());
			stmt.setString(21, entidadeNova.getNivel());
			stmt.setString(22, entidadeNova.getDeve_pagar());
			stmt.setString(23, entidadeNova.getPago());

			// Only 1 and 13 to 23 are registered as out parameters. The old values in 2 to 12 are
			// inputs the procedure can compare against but cannot return.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.CHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.CHAR);
			stmt.registerOutParameter(23, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Only the new row is copied back. A NULL in 15 or 16 arrives as 0, as in the
			// pre-insert call; num_func keeps null.
			entidadeNova.setNum_func(stmt.getObject(13) == null ? null : stmt.getLong(13));
			entidadeNova.setAluno(stmt.getString(14));
			entidadeNova.setDefesa(stmt.getShort(15));
			entidadeNova.setBancadefesa(stmt.getShort(16));
			entidadeNova.setNome_integrante(stmt.getString(17));
			entidadeNova.setNota(stmt.getString(18));
			entidadeNova.setObs(stmt.getString(19));
			entidadeNova.setAprovado(stmt.getString(20));
			entidadeNova.setNivel(stmt.getString(21));
			entidadeNova.setDeve_pagar(stmt.getString(22));
			entidadeNova.setPago(stmt.getString(23));

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		// Same return rule as the pre-insert call: null when the procedure is absent, otherwise
		// out parameter 1.
		return erro;

	}

	/**
	 * Calls the post-update procedure with the same 23-parameter layout as executePrU, old values
	 * in 2 to 12 and new values in 13 to 23. Only the error text is read back, so neither entity
	 * changes. Returns null when existeEP is false for the procedure name.
	 */
	@Override
	protected String executePoU(Ly_banca_defesa entidadeNova, Ly_banca_defesa entidadeVelha) {

		if (!existeEP("a_APoU_LY_BANCA_DEFESA"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setBigDecimal(4, entidadeVelha.getDefesa() != null ? new BigDecimal(entidadeVelha.getDefesa()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getBancadefesa() != null ? new BigDecimal(entidadeVelha.getBancadefesa()) : null);
			stmt.setString(6, entidadeVelha.getNome_integrante());
			stmt.setString(7, entidadeVelha.getNota());
			stmt.setString(8, entidadeVelha.getObs());
			stmt.setString(9, entidadeVelha.getAprovado());
			stmt.setString(10, entidadeVelha.getNivel());
			stmt.setString(11, entidadeVelha.getDeve_pagar());
			stmt.setString(12, entidadeVelha.getPago());
			stmt.setBigDecimal(13, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setString(14, entidadeNova.getAluno());
			stmt.setBigDecimal(15, entidadeNova.getDefesa() != null ? new BigDecimal(entidadeNova.getDefesa()) : null);
			stmt.setBigDecimal(16, entidadeNova.getBancadefesa() != null ? new BigDecimal(entidadeNova.getBancadefesa()) : null);
			stmt.setString(17, entidadeNova.getNome_integrante());
			stmt.setString(18, entidadeNova.getNota());
			stmt.setString(19, entidadeNova.getObs());
			stmt.setString(20, entidadeNova.getAprovado());
			stmt.setString(21, entidadeNova.getNivel());
			stmt.setString(22, entidadeNova.getDeve_pagar());
			stmt.setString(23, entidadeNova.getPago());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		return erro;

	}

	/**
	 * Calls the pre-delete procedure with the row about to be removed, using the same 12-parameter
	 * layout and registrations as executePrI, and copies the procedure's values back into the
	 * entity. Returns null when existeEP is false for the procedure name, otherwise out parameter
	 * 1.
	 */
	@Override
	protected String executePrD(Ly_banca_defesa entidade) {

		if (!existeEP("a_APrD_LY_BANCA_DEFESA"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa()) : null);
			stmt.setBigDecimal(5, entidade.getBancadefesa() != null ? new BigDecimal(entidade.getBancadefesa()) : null);
			stmt.setString(6, entidade.getNome_integrante());
			stmt.setString(7, entidade.getNota());
			stmt.setString(8, entidade.getObs());
			stmt.setString(9, entidade.getAprovado());
			stmt.setString(10, entidade.getNivel());
			stmt.setString(11, entidade.getDeve_pagar());
			stmt.setString(12, entidade.getPago());

			// The SQL types match those in executePrI, and the reads below use getLong, getShort
			// and getString for the same columns.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.CHAR);
			stmt.registerOutParameter(12, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// As in the pre-insert call, the procedure's values replace the entity's; a NULL defesa
			// or bancadefesa comes back as 0 and num_func as null.
			entidade.setNum_func(stmt.getObject(2) == null ? null : stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDefesa(stmt.getShort(4));
			entidade.setBancadefesa(stmt.getShort(5));
			entidade.setNome_integrante(stmt.getString(6));
			entidade.setNota(stmt.getString(7));
			entidade.setObs(stmt.getString(8));
			entidade.setAprovado(stmt.getString(9));
			entidade.setNivel(stmt.getString(10));
			entidade.setDeve_pagar(stmt.getString(11));
			entidade.setPago(stmt.getString(12));

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		return erro;

	}

	/**
	 * Calls the post-delete procedure with the row's values as inputs and reads back only the
	 * error text in parameter 1, leaving the entity unchanged. Returns null when existeEP is false
	 * for the procedure name.
	 */
	@Override
	protected String executePoD(Ly_banca_defesa entidade) {

		if (!existeEP("a_APoD_LY_BANCA_DEFESA"))
			return null;

		Connection conn = this.getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BANCA_DEFESA(?,?,?,?,?,?,?,?,?,?,?,?)}")) {


			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setBigDecimal(4, entidade.getDefesa() != null ? new BigDecimal(entidade.getDefesa()) : null);
			stmt.setBigDecimal(5, entidade.getBancadefesa() != null ? new BigDecimal(entidade.getBancadefesa()) : null);
			stmt.setString(6, entidade.getNome_integrante());
			stmt.setString(7, entidade.getNota());
			stmt.setString(8, entidade.getObs());
			stmt.setString(9, entidade.getAprovado());
			stmt.setString(10, entidade.getNivel());
			stmt.setString(11, entidade.getDeve_pagar());
			stmt.setString(12, entidade.getPago());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		}
		catch (SQLException e) {
			// tratamento da exceção
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());

			}

			else {

				throw new TechneApplicationException(e.getMessage());

			}

		}

		// The procedure's text from parameter 1 is returned as-is, possibly null; this method does
		// not inspect it.
		return erro;

	}

}
