/*
 * Maps the LY_CHEQUE_ALUNO table for the generic ServicoDAO. It names the table, describes its
 * eight columns, and overrides the base class's validation and stored-procedure hooks. Validation
 * runs in layers: validarCampos checks required fields and sizes, validarPrimaryKey checks the key
 * against the repository, and validarForeignKey confirms that the referenced LY_ALUNO row and
 * LY_CHEQUES row exist. Every validation failure throws LyceumException with text resolved by
 * getErrorMessage. The six execute methods call optional database procedures, and any procedure
 * that existeEP does not find is skipped. All database access goes through getRepositorio(), and
 * the connection it hands out is not closed here.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_cheque_aluno;

/**
 * Declared abstract, so it is used through a subclass; the generic argument ties every validation
 * and procedure call below to Ly_cheque_aluno.
 */
public abstract class ServicoChequeAlunoDAOBase extends ServicoDAO<Ly_cheque_aluno> {

	public ServicoChequeAlunoDAOBase() {
		super();
	}

	public String getTabela() {
		return "LY_CHEQUE_ALUNO";
	}

	/**
	 * Builds a fresh list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes here (3, 15, 15, 10, 10, 20, 10, 10) are the same
	 * limits validarTamanhoCampos enforces with literal numbers, so a change to a column size must
	 * be mirrored there by hand. SERIE and NUMERO carry the plain type varchar, while the other
	 * columns use domain type names.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap banco = new DataMap();
		banco.put("nomeColuna", "BANCO");
		banco.put("tipoColuna", "T_NUMERO_PEQUENO");
		banco.put("tamanhoColuna", 3);
		listaColunas.add(banco);

		DataMap agencia = new DataMap();
		agencia.put("nomeColuna", "AGENCIA");
		agencia.put("tipoColuna", "T_ALFASMALL");
		agencia.put("tamanhoColuna", 15);
		listaColunas.add(agencia);

		DataMap conta_banco = new DataMap();
		conta_banco.put("nomeColuna", "CONTA_BANCO");
		conta_banco.put("tipoColuna", "T_ALFASMALL");
		conta_banco.put("tamanhoColuna", 15);
		listaColunas.add(conta_banco);

		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "varchar");
		serie.put("tamanhoColuna", 10);
		listaColunas.add(serie);

		DataMap numero = new DataMap();
		numero.put("nomeColuna", "NUMERO");
		numero.put("tipoColuna", "varchar");
		numero.put("tamanhoColuna", 10);
		listaColunas.add(numero);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		// For VALOR and VALOR_DESCONTO the size 10 is enforced as a count of significant digits
		// after rounding to two decimals, not as a string length.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);

		DataMap valor_desconto = new DataMap();
		valor_desconto.put("nomeColuna", "VALOR_DESCONTO");
		valor_desconto.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor_desconto.put("tamanhoColuna", 10);
		listaColunas.add(valor_desconto);

		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. For each of the 24 keys it recognizes, it asks
	 * MensagemLyceum first and uses that text when the lookup returns something other than the key
	 * itself. When the lookup just echoes the key back, the built-in Portuguese default is
	 * returned instead. A null key throws NullPointerException on the first equals call.
	 */
	public String getErrorMessage(String chave) {

		// lyceum.ly_cheque_aluno.cadastro.campo.banco.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.banco.nao.informado")) {
			// Example: if no entry exists and get returns the key unchanged, this comparison is
			// false and the default "Campo banco não informado." is returned; MensagemLyceum.get
			// is called once to compare and again to return.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo banco não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.banco.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo banco não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.agencia.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.agencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo agencia não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.agencia.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo agencia não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.conta_banco.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.conta_banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo conta_banco não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.conta_banco.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo conta_banco não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.serie.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo serie não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.serie.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo serie não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.numero.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.numero.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo numero não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.numero.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo numero não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.aluno.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.aluno.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.valor.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo valor não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.precisao.campo.valor.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.valor_desconto.nao.informado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.campo.valor_desconto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo valor_desconto não informado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor_desconto.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor_desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_desconto não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.precisao.campo.valor_desconto.nao.permitido
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.precisao.campo.valor_desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor_desconto não permitido.";
		}
		// lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ChequeAluno não cadastrado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.chequealuno.ja.cadastrado
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.chequealuno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "ChequeAluno já cadastrado.";
		}
		// lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.chequealuno
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.chequealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Aluno associado a ChequeAluno.";
		}
		// lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.chequealuno
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.chequealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Aluno associado a ChequeAluno.";
		}
		// lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.chequealuno
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.chequealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Cheques associado a ChequeAluno.";
		}
		// lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.chequealuno
		if (chave.equals("lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.chequealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Cheques associado a ChequeAluno.";
		}

		// An unrecognized key is returned as it is, so a caller still gets a non-null message that
		// at least shows the key.
		return chave;
	}
	
	/**
	 * Checks required fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio rejects, so only one missing field is reported per call. All eight
	 * columns are treated as required here.
	 */
	protected void validarNull(Ly_cheque_aluno entidade, boolean validaIdentity) {
		// lyceum.ly_cheque_aluno.cadastro.campo.banco.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.banco.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.agencia.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.agencia.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.conta_banco.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.conta_banco.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.serie.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.serie.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.numero.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getNumero())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.numero.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.aluno.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.aluno.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.valor.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.valor.nao.informado"));
		}
		// lyceum.ly_cheque_aluno.cadastro.campo.valor_desconto.nao.informado
		if (Validacoes.ehNullOuVazio(entidade.getValor_desconto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.campo.valor_desconto.nao.informado"));
		}
	}

	/**
	 * Enforces the column sizes listed in getDefinicaoColunas. Text fields are measured by
	 * character count, and null fields are skipped because required fields are validarNull's job.
	 * Checks run in column order and stop at the first violation.
	 */
	protected void validarTamanhoCampos(Ly_cheque_aluno entidade) {
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.banco.nao.permitido
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.agencia.nao.permitido
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.conta_banco.nao.permitido
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.serie.nao.permitido
		if (entidade.getSerie() != null && entidade.getSerie().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.numero.nao.permitido
		if (entidade.getNumero() != null && entidade.getNumero().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.numero.nao.permitido"));
		}
		// lyceum.ly_cheque_aluno.cadastro.tamanho.campo.aluno.nao.permitido
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		//lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor.nao.permitido
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}
		//lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor_desconto.nao.permitido
		number = entidade.getValor_desconto();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.tamanho.campo.valor_desconto.nao.permitido"));
			}
		}
	}

	/**
	 * Chooses which snapshot to validate by operation. Insertion checks only the new entity and
	 * removal only the old one. Update checks the new entity first and then the old one, so a bad
	 * new value is reported before any problem in the old row. Within each snapshot, nulls are
	 * checked before sizes. Any other OperacaoDAO value performs no checks.
	 */
	@Override
	protected void validarCampos(Ly_cheque_aluno entidadeVelha, Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {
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

	/**
	 * Checks the key through the repository. Removal requires the old key to be present and to
	 * exist. Update looks up the new key only when it is non-null, and fails if that key does not
	 * exist. Insertion fails only when a non-null new key already exists. A null new key therefore
	 * passes both update and insertion here, while a null old key blocks removal.
	 */
	@Override
	protected void validarPrimaryKey(Ly_cheque_aluno entidadeVelha, Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {
		
		if (operacao == OperacaoDAO.REMOCAO) {
			// lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cheque_aluno.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado
			if (!(entidadeNova.getPK() == null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cheque_aluno.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.chequealuno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// lyceum.ly_cheque_aluno.cadastro.chequealuno.ja.cadastrado
			if (!(entidadeNova.getPK() == null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_cheque_aluno.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheque_aluno.cadastro.chequealuno.ja.cadastrado"));
			}
		}
	}

	/**
	 * Confirms on insertion or update that ALUNO refers to an existing LY_ALUNO row; removal is
	 * not checked. A null ALUNO skips the check, and on update an unchanged ALUNO skips it too.
	 * That saves a query, and it means entidadeVelha is only dereferenced on update.
	 */
	protected void validarForeignKeyFkLyChequAlunoCheLyAluno(Ly_cheque_aluno entidadeVelha, Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) return; 
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) return;
			
			// The value is bound as the named parameter :aluno rather than concatenated, so the
			// query text stays constant and the map key must match the placeholder name.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + " LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			
			// When no row is found, the key segment comes from the operation's text lowercased, so
			// INSERCAO and ALTERACAO select the insercao and alteracao keys known to
			// getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				//lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.chequealuno
				//lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.chequealuno
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheque_aluno.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.aluno.associado.a.chequealuno"));
			}			
		}
	}
	/**
	 * Follows the same pattern for the cheque reference, keyed on five columns together: BANCO,
	 * AGENCIA, CONTA_BANCO, SERIE and NUMERO must match one LY_CHEQUES row. If any of the five is
	 * null the check is skipped entirely. On update it is skipped only when all five equal the old
	 * values, so changing any single one triggers the lookup.
	 */
	protected void validarForeignKeyFkLyChequChequeAlLyChequ(Ly_cheque_aluno entidadeVelha, Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getSerie() == null || entidadeNova.getAgencia() == null || entidadeNova.getBanco() == null || entidadeNova.getNumero() == null || entidadeNova.getConta_banco() == null) return; 
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSerie().equals(entidadeVelha.getSerie()) && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia())
			 && entidadeNova.getBanco().equals(entidadeVelha.getBanco()) && entidadeNova.getNumero().equals(entidadeVelha.getNumero()) && entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())) return;
			
			// All five conditions are joined with AND, so a row matching only four of the five
			// parts does not count; each map key below must match its placeholder exactly.
			String query = " SELECT DISTINCT 1 FROM LY_CHEQUES WHERE " + " LY_CHEQUES.SERIE = :serie "  + " AND " + " LY_CHEQUES.AGENCIA = :agencia "  + " AND " + " LY_CHEQUES.BANCO = :banco "  + " AND " + " LY_CHEQUES.NUMERO = :numero "  + " AND " + " LY_CHEQUES.CONTA_BANCO = :conta_banco ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("serie", entidadeNova.getSerie());
			params.put("agencia", entidadeNova.getAgencia());
			params.put("banco", entidadeNova.getBanco());
			params.put("numero", entidadeNova.getNumero());
			params.put("conta_banco", entidadeNova.getConta_banco());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				//lyceum.ly_cheque_aluno.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.chequealuno
				//lyceum.ly_cheque_aluno.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.chequealuno
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheque_aluno.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.cheques.associado.a.chequealuno"));
			}			
		}
	}
	
	/**
	 * Runs the student check before the cheque check. Because each throws on failure, a row
	 * missing both references reports only the student error.
	 */
	@Override
	protected void validarForeignKey(Ly_cheque_aluno entidadeVelha, Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {

		validarForeignKeyFkLyChequAlunoCheLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyChequChequeAlLyChequ(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_CHEQUE_ALUNO when existeEP finds it, and otherwise returns null without
	 * touching the entity. Parameter 1 is an output message sent in as null. Parameters 2 to 9
	 * carry the eight columns in, are registered as outputs, and are copied back into entidade.
	 * Afterward the entity holds whatever values the procedure left in those slots, and the
	 * returned string is the procedure's parameter 1.
	 */
	@Override
	protected String executePrI(Ly_cheque_aluno entidade) {
		// existeEP is consulted on every call, so a missing procedure is a normal outcome
		// signalled by a null return rather than an error.
		if (!existeEP("a_APrI_LY_CHEQUE_ALUNO")) return null;
		// The connection comes from the repository and is left open; only the CallableStatement is
		// closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// BANCO is sent as a BigDecimal to match the NUMERIC output type registered for slot
			// 2, and a null BANCO is passed as SQL NULL.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getAluno());
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setBigDecimal(9, entidade.getValor_desconto());
			
			// Each in/out slot must be registered before execute, with a type matching the getter
			// used to read it back below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// getShort returns a primitive, so a SQL NULL coming back in slot 2 is stored as 0
			// rather than null; the string and decimal slots keep null.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setAluno(stmt.getString(7));
			entidade.setValor(stmt.getBigDecimal(8));
			entidade.setValor_desconto(stmt.getBigDecimal(9));
			

			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs a_APoI_LY_CHEQUE_ALUNO the same way, but registers only parameter 1 as an output. The
	 * eight column values are input only and entidade is not modified. The result is just the
	 * message string, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_cheque_aluno entidade) {
		if (!existeEP("a_APoI_LY_CHEQUE_ALUNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getAluno());
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setBigDecimal(9, entidade.getValor_desconto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Update counterpart with 17 parameters: slot 1 is the message, slots 2 to 9 hold the old row
	 * as input only, and slots 10 to 17 hold the new row. The new-row slots are registered as
	 * outputs and copied back into entidadeNova after execution. This method takes the new entity
	 * before the old one, while the procedure receives the old values before the new ones.
	 */
	@Override
	protected String executePrU(Ly_cheque_aluno entidadeNova, Ly_cheque_aluno entidadeVelha) {
		if (!existeEP("a_APrU_LY_CHEQUE_ALUNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setString(7, entidadeVelha.getAluno());
			stmt.setBigDecimal(8, entidadeVelha.getValor());
			stmt.setBigDecimal(9, entidadeVelha.getValor_desconto());
			
			// From here the new values start at slot 10, in the same column order as the old
			// values in slots 2 to 9.
			stmt.setBigDecimal(10, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(11, entidadeNova.getAgencia());
			stmt.setString(12, entidadeNova.getConta_banco());
			stmt.setString(13, entidadeNova.getSerie());
			stmt.setString(14, entidadeNova.getNumero());
			stmt.setString(15, entidadeNova.getAluno());
			stmt.setBigDecimal(16, entidadeNova.getValor());
			stmt.setBigDecimal(17, entidadeNova.getValor_desconto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(17, java.sql.Types.DECIMAL);
			
			stmt.execute();
			erro = stmt.getString(1);
			

			// Only entidadeNova is refreshed, and entidadeVelha keeps the values it was passed; as
			// in executePrI, a NULL BANCO comes back as 0.
			entidadeNova.setBanco(stmt.getShort(10));
			entidadeNova.setAgencia(stmt.getString(11));
			entidadeNova.setConta_banco(stmt.getString(12));
			entidadeNova.setSerie(stmt.getString(13));
			entidadeNova.setNumero(stmt.getString(14));
			entidadeNova.setAluno(stmt.getString(15));
			entidadeNova.setValor(stmt.getBigDecimal(16));
			entidadeNova.setValor_desconto(stmt.getBigDecimal(17));
			

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same 17-parameter layout as executePrU, but only slot 1 is an output. Neither
	 * entity changes, and only the message string is returned, or null when the procedure is
	 * absent.
	 */
	@Override
	protected String executePoU(Ly_cheque_aluno entidadeNova, Ly_cheque_aluno entidadeVelha) {
		if (!existeEP("a_APoU_LY_CHEQUE_ALUNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setString(7, entidadeVelha.getAluno());
			stmt.setBigDecimal(8, entidadeVelha.getValor());
			stmt.setBigDecimal(9, entidadeVelha.getValor_desconto());
			
			stmt.setBigDecimal(10, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(11, entidadeNova.getAgencia());
			stmt.setString(12, entidadeNova.getConta_banco());
			stmt.setString(13, entidadeNova.getSerie());
			stmt.setString(14, entidadeNova.getNumero());
			stmt.setString(15, entidadeNova.getAluno());
			stmt.setBigDecimal(16, entidadeNova.getValor());
			stmt.setBigDecimal(17, entidadeNova.getValor_desconto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			
			stmt.execute();
			erro = stmt.getString(1);
			

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Delete counterpart of executePrI with the same nine-slot in/out layout: the procedure may
	 * rewrite the columns, and the copy-back below writes them into entidade.
	 */
	@Override
	protected String executePrD(Ly_cheque_aluno entidade) {
		if (!existeEP("a_APrD_LY_CHEQUE_ALUNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getAluno());
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setBigDecimal(9, entidade.getValor_desconto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			
			
			stmt.execute();
			erro = stmt.getString(1);
			
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setSerie(stmt.getString(5));
			entidade.setNumero(stmt.getString(6));
			entidade.setAluno(stmt.getString(7));
			entidade.setValor(stmt.getBigDecimal(8));
			entidade.setValor_desconto(stmt.getBigDecimal(9));
			

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Works like executePoI: the nine columns go in as inputs, only the message in slot 1 comes
	 * back, and entidade is not modified.
	 */
	@Override
	protected String executePoD(Ly_cheque_aluno entidade) {
		if (!existeEP("a_APoD_LY_CHEQUE_ALUNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CHEQUE_ALUNO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getAluno());
			stmt.setBigDecimal(8, entidade.getValor());
			stmt.setBigDecimal(9, entidade.getValor_desconto());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
