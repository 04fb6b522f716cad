/*
 * Validates and persists LY_OFERTA_BOLSAS rows for the ServicoDAO framework by overriding its
 * column-metadata, validation and stored-procedure hooks. Validation runs in layers. validarCampos
 * checks required fields and sizes, validarPrimaryKey checks the key against the repository, and
 * validarForeignKey checks that the offer exists in LY_OFERTA_CURSO and the scholarship type
 * exists in LY_TIPO_BOLSA. Every failure is a LyceumException whose text comes from
 * getErrorMessage. That method prefers a MensagemLyceum entry and falls back to a built-in
 * Portuguese sentence. The six execute hooks each call an optional database procedure only when
 * existeEP finds it, and they pass the entity's columns positionally; executePrI, executePrU and
 * executePrD also copy the procedure's outputs back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas;

/**
 * Abstract, so a concrete subclass supplies whatever else ServicoDAO requires. It declares no
 * fields and keeps no state between calls, and it reaches the repository and connection through
 * getRepositorio on each use.
 */
public abstract class ServicoOfertaBolsasDAOBase extends ServicoDAO<Ly_oferta_bolsas> {
	public ServicoOfertaBolsasDAOBase() {
		super();
	}
	/**
	 * Table name handed to the framework; the foreign-key queries below name LY_OFERTA_CURSO and
	 * LY_TIPO_BOLSA as literals rather than through this method.
	 */
	public String getTabela() {
		return "LY_OFERTA_BOLSAS";
	}
	
	/**
	 * Sixteen columns, each described by a DataMap with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna. For most columns the sizes match the limits that validarTamanhoCampos
	 * enforces, but the two are written separately, so changing a size here does not change
	 * validation.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		
		// Offer reference: it is checked on the length of its decimal text (10 characters) and,
		// when set, for existence in LY_OFERTA_CURSO.
		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna",	"OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna",	"T_NUMERO");
		oferta_de_curso.put("tamanhoColuna",	10);
		listaColunas.add(oferta_de_curso);
		
		DataMap bolsa = new DataMap();
		bolsa.put("nomeColuna",	"BOLSA");
		bolsa.put("tipoColuna",	"T_CODIGO");
		bolsa.put("tamanhoColuna",	20);
		listaColunas.add(bolsa);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna",	"DESCRICAO");
		descricao.put("tipoColuna",	"T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna",	2000);
		listaColunas.add(descricao);
		
		// When set, it must exist in LY_TIPO_BOLSA; validarForeignKeyOfertaBolsaTipoBolsaFk checks
		// this on insertion and on a changed alteration.
		DataMap tipo_bolsa = new DataMap();
		tipo_bolsa.put("nomeColuna",	"TIPO_BOLSA");
		tipo_bolsa.put("tipoColuna",	"T_CODIGO");
		tipo_bolsa.put("tamanhoColuna",	20);
		listaColunas.add(tipo_bolsa);
		
		// Held as a String in the entity and bound with setString, so its limit of 15 is a
		// character count.
		DataMap perc_valor = new DataMap();
		perc_valor.put("nomeColuna",	"PERC_VALOR");
		perc_valor.put("tipoColuna",	"T_TIPO_TAXA");
		perc_valor.put("tamanhoColuna",	15);
		listaColunas.add(perc_valor);
		
		// Here 14 is the number of significant digits allowed after validarTamanhoCampos rounds
		// valor to 6 decimals, not a character count.
		DataMap valor = new DataMap();
		valor.put("nomeColuna",	"VALOR");
		valor.put("tipoColuna",	"T_DECIMAL_MEDIO_PRECISO6");
		valor.put("tamanhoColuna",	14);
		listaColunas.add(valor);
		
		DataMap motivo = new DataMap();
		motivo.put("nomeColuna",	"MOTIVO");
		motivo.put("tipoColuna",	"T_ALFAMEDIUM");
		motivo.put("tamanhoColuna",	50);
		listaColunas.add(motivo);
		
		// None of the four date columns has a size or required check in this class; their 23
		// appears only in this metadata.
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna",	"DTINI");
		dtini.put("tipoColuna",	"T_DATA");
		dtini.put("tamanhoColuna",	23);
		listaColunas.add(dtini);
		
		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna",	"DTFIM");
		dtfim.put("tipoColuna",	"T_DATA");
		dtfim.put("tamanhoColuna",	23);
		listaColunas.add(dtfim);
		
		DataMap dtini_oferta = new DataMap();
		dtini_oferta.put("nomeColuna",	"DTINI_OFERTA");
		dtini_oferta.put("tipoColuna",	"T_DATA");
		dtini_oferta.put("tamanhoColuna",	23);
		listaColunas.add(dtini_oferta);
		
		DataMap dtfim_oferta = new DataMap();
		dtfim_oferta.put("nomeColuna",	"DTFIM_OFERTA");
		dtfim_oferta.put("tipoColuna",	"T_DATA");
		dtfim_oferta.put("tamanhoColuna",	23);
		listaColunas.add(dtfim_oferta);
		
		DataMap entidade = new DataMap();
		entidade.put("nomeColuna",	"ENTIDADE");
		entidade.put("tipoColuna",	"T_ALFAMEDIUM");
		entidade.put("tamanhoColuna",	50);
		listaColunas.add(entidade);
		
		// Month and year columns are numeric wrappers whose size is checked on their decimal text.
		// A size of 2 therefore admits 0 to 99 and also -1 to -9.
		DataMap mesini = new DataMap();
		mesini.put("nomeColuna",	"MESINI");
		mesini.put("tipoColuna",	"T_MES");
		mesini.put("tamanhoColuna",	2);
		listaColunas.add(mesini);
		
		DataMap mesfim = new DataMap();
		mesfim.put("nomeColuna",	"MESFIM");
		mesfim.put("tipoColuna",	"T_MES");
		mesfim.put("tamanhoColuna",	2);
		listaColunas.add(mesfim);
		
		// A size of 4 admits 0 to 9999 by text length; anoini and mesini are required, while
		// anofim and mesfim may be null.
		DataMap anoini = new DataMap();
		anoini.put("nomeColuna",	"ANOINI");
		anoini.put("tipoColuna",	"T_ANO");
		anoini.put("tamanhoColuna",	4);
		listaColunas.add(anoini);
		
		DataMap anofim = new DataMap();
		anofim.put("nomeColuna",	"ANOFIM");
		anofim.put("tipoColuna",	"T_ANO");
		anofim.put("tamanhoColuna",	4);
		listaColunas.add(anofim);
		
		// A new list is built on every call, so a caller can modify it without affecting later
		// calls.
		return listaColunas;
	}
	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum: a result
	 * different from the key is taken as the configured text, and a result equal to the key means
	 * there is none, so the built-in Portuguese sentence is returned. Keys not listed fall through
	 * unchanged. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		// Example: if MensagemLyceum returns the key itself, this branch yields "Campo
		// oferta_de_curso não informado."; otherwise it returns whatever MensagemLyceum gave. On
		// that path get is called twice, once to compare and once to return.
		if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.oferta_de_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo oferta_de_curso não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo oferta_de_curso não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.bolsa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo bolsa não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.bolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo bolsa não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo descricao não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo descricao não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.tipo_bolsa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo tipo_bolsa não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo tipo_bolsa não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.perc_valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo perc_valor não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.perc_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo perc_valor não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo valor não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo valor não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Precisão do campo valor não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo motivo não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.entidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo entidade não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.mesini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo mesini não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.mesini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo mesini não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.mesfim.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo mesfim não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.campo.anoini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Campo anoini não informado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.anoini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo anoini não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.anofim.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Tamanho do campo anofim não permitido.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.ofertabolsas.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("OfertaBolsas não cadastrado.");
		} else if (chave.equals("lyceum.ly_oferta_bolsas.cadastro.ofertabolsas.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("OfertaBolsas já cadastrado.");
		} else if (chave.equals(
				"lyceum.ly_oferta_bolsas.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertabolsas")) {
			// This key and the next three are not written out literally elsewhere. The foreign-key
			// validators build them from operacao.toString().toLowerCase(), so they match only
			// when that text is insercao or alteracao.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Inserção não permitida: não existe OfertaCurso associado a OfertaBolsas.");
		} else if (chave.equals(
				"lyceum.ly_oferta_bolsas.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertabolsas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Alteração não permitida: não existe OfertaCurso associado a OfertaBolsas.");
		} else if (chave.equals(
				"lyceum.ly_oferta_bolsas.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Inserção não permitida: não existe TipoBolsa associado a OfertaBolsas.");
		} else if (chave.equals(
				"lyceum.ly_oferta_bolsas.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsas")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return (MensagemLyceum.get(chave));
			else
				return ("Alteração não permitida: não existe TipoBolsa associado a OfertaBolsas.");
		}
		// Any key not listed is returned as the message text itself, including a foreign-key key
		// whose operation text is neither insercao nor alteracao.
		return chave;
	}

	/**
	 * Checks the eight required fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags, so a caller sees one message even when several fields are
	 * missing. motivo, entidade, the four dates, mesfim and anofim are not checked here.
	 */
	protected void validarNull(final Ly_oferta_bolsas entidade, final boolean validaIdentity) {
		// Order decides only which message wins: when both oferta_de_curso and bolsa are missing,
		// the oferta_de_curso message is thrown.
		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.oferta_de_curso.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getBolsa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.bolsa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.descricao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.tipo_bolsa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getPerc_valor()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.perc_valor.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getValor()))
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.valor.nao.informado"));
		// Only the start month and year are required; their end counterparts may be left null.
		if (Validacoes.ehNullOuVazio(entidade.getMesini()))
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.mesini.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAnoini()))
			throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.campo.anoini.nao.informado"));
	}

	/**
	 * Skips null fields, so it does not depend on validarNull having run first, and throws on the
	 * first oversized field. Strings count characters. Numeric wrappers count the characters of
	 * toString(), including a minus sign. valor is measured by digit precision instead.
	 */
	protected void validarTamanhoCampos(final Ly_oferta_bolsas entidade) {

		// Example: 1234567890 has 10 characters and passes, while 12345678901 has 11 and throws. A
		// negative value spends one character on its sign, so -999999999 is the most negative
		// value accepted.
		if ((entidade.getOferta_de_curso() != null) && entidade.getOferta_de_curso().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		// String.length counts UTF-16 units, so the limit applies to characters, not to the bytes
		// the database may use to store them.
		if ((entidade.getBolsa() != null) && entidade.getBolsa().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.bolsa.nao.permitido"));
		if ((entidade.getDescricao() != null) && entidade.getDescricao().length() > 2000)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.descricao.nao.permitido"));
		if ((entidade.getTipo_bolsa() != null) && entidade.getTipo_bolsa().length() > 20)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
		if ((entidade.getPerc_valor() != null) && entidade.getPerc_valor().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.perc_valor.nao.permitido"));
		// a precisão do valor é conferida numa cópia arredondada para 6 casas, sem alterar a entidade
		BigDecimal number = entidade.getValor();
		// Worked example: 1234567890.1234567 rounds HALF_UP to 1234567890.123457, which has
		// precision 16 and throws. 12345.50 becomes 12345.500000 and then 12345.5 after stripping,
		// which has precision 6 and passes. Digits beyond the sixth decimal never count, because
		// rounding removes them first.
		if (!(Validacoes.ehNullOuVazio(number))) {
			// Rounding can carry into higher digits: 0.9999995 becomes 1.000000, and then 1 after
			// stripping, with precision 1.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			// The limit of 14 equals the tamanhoColuna given for VALOR. Trailing zeros removed by
			// stripTrailingZeros do not count toward it.
			if ((number != null) && number.precision() > 14)
				throw new LyceumException(
						getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.valor.nao.permitido"));
		}
		if ((entidade.getMotivo() != null) && entidade.getMotivo().length() > 50)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.motivo.nao.permitido"));
		if ((entidade.getEntidade() != null) && entidade.getEntidade().length() > 50)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.entidade.nao.permitido"));
		// A Byte holds -128 to 127, so this rejects 100 to 127 and -10 to -128.
		if ((entidade.getMesini() != null) && entidade.getMesini().toString().length() > 2)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.mesini.nao.permitido"));
		if ((entidade.getMesfim() != null) && entidade.getMesfim().toString().length() > 2)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.mesfim.nao.permitido"));
		// A Short reaches 32767, so five-character values such as 10000 are rejected, as are
		// negatives from -1000 downward.
		if ((entidade.getAnoini() != null) && entidade.getAnoini().toString().length() > 4)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.anoini.nao.permitido"));
		if ((entidade.getAnofim() != null) && entidade.getAnofim().toString().length() > 4)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.tamanho.campo.anofim.nao.permitido"));
	}

	/**
	 * Chooses which snapshot to validate by operation. Insertion checks only the new entity,
	 * removal only the old one, and alteration both, new first, so a bad incoming value is
	 * reported before any problem with the stored row. Any other operation passes without checks.
	 * Each check dereferences the snapshot it uses, so that snapshot must not be null.
	 */
	@Override
	protected void validarCampos(final Ly_oferta_bolsas entidadeVelha, final Ly_oferta_bolsas entidadeNova,
			final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the row as given, so a row that lacks a required field or exceeds
			// a size limit cannot be removed through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration applies the full rules to both snapshots, so an old row that fails them
			// blocks the edit even when the new values are valid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Asks existePK a different question for each operation. Removal needs the old key to exist,
	 * insertion needs the new key to be free, and alteration needs the new entity's key to exist,
	 * so changing a key to a value not already stored is rejected. Alteration and insertion skip
	 * the check when getPK returns null.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_oferta_bolsas entidadeVelha, final Ly_oferta_bolsas entidadeNova,
			final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Here a null key is itself an error, unlike in the other two branches; the || stops
			// existePK from being called with null.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ly_oferta_bolsas.class))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.ofertabolsas.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& (!getRepositorio().existePK(entidadeNova.getPK(),Ly_oferta_bolsas.class)))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.ofertabolsas.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Example: inserting a row whose key is already stored throws the ja.cadastrado
			// message, while a row with a null key is let through by this check.
			if (entidadeNova.getPK() != null
					&& (getRepositorio().existePK(entidadeNova.getPK(),Ly_oferta_bolsas.class)))
				throw new LyceumException(
						getErrorMessage("lyceum.ly_oferta_bolsas.cadastro.ofertabolsas.ja.cadastrado"));
		}
	}

	/**
	 * Confirms that a non-null offer exists in LY_OFERTA_CURSO on insertion or alteration; removal
	 * is not checked. On alteration the lookup runs only when the offer differs from the old one,
	 * so an unchanged offer is never queried again. entidadeVelha is read only in the alteration
	 * branch, so it may be null on insertion.
	 */
	protected void validarForeignKeyOfertaBolsaOfertaFk(final Ly_oferta_bolsas entidadeVelha,
			final Ly_oferta_bolsas entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOferta_de_curso() == null)
				return;
			// na alteração só valida se a oferta mudou
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))
				return;
			// The value is bound to the named :oferta_de_curso parameter through the map, not
			// spliced into the SQL text. SELECT DISTINCT 1 only asks whether at least one matching
			// row exists.
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			Map<String,Object> params = new HashMap<>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			// If OperacaoDAO.ALTERACAO.toString() lowercases to alteracao, the key built here is
			// lyceum.ly_oferta_bolsas.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertabolsas,
			// one of the keys getErrorMessage knows.
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_bolsas.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.ofertacurso.associado.a.ofertabolsas").toString()));
		}
	}
	/**
	 * Same pattern as the offer check, run against LY_TIPO_BOLSA.TIPO_BOLSA. It is skipped for
	 * removal, for a null type, and on alteration when the type equals the old one.
	 */
	protected void validarForeignKeyOfertaBolsaTipoBolsaFk(final Ly_oferta_bolsas entidadeVelha,
			final Ly_oferta_bolsas entidadeNova, final OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTipo_bolsa() == null)
				return;
			// na alteração só valida se o tipo de bolsa mudou
			if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa()))
				return;
			// Example: inserting with a tipo_bolsa code absent from LY_TIPO_BOLSA makes
			// existeRegistroSql return false, and the insercao tipobolsa message is thrown.
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE  LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ";
			Map<String,Object> params = new HashMap<>();
			params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());
			if (!getRepositorio().existeRegistroSql(query.toString(),params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_oferta_bolsas.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsas").toString()));
		}
	}

	/**
	 * The offer check runs before the type check, and each throws on failure, so when both
	 * references are missing only the offer message is reported.
	 */
	@Override
	protected void validarForeignKey(final Ly_oferta_bolsas entidadeVelha, final Ly_oferta_bolsas entidadeNova,
			final OperacaoDAO operacao) {
		// Valida OFERTA
		validarForeignKeyOfertaBolsaOfertaFk(entidadeVelha, entidadeNova, operacao);
		// Valida TIPOBOLSA
		validarForeignKeyOfertaBolsaTipoBolsaFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_OFERTA_BOLSAS with every column of the entity and then replaces the entity's
	 * fields with what the procedure returns, so the caller continues with the procedure's values.
	 * It returns the text found in slot 1, which may be null, or null when the procedure is not
	 * found.
	 */
	@Override
	protected String executePrI(final Ly_oferta_bolsas entidade) {
		// When existeEP does not find the procedure, the hook returns null at once, without
		// opening a statement or touching the entity.
		if (!existeEP("a_APrI_LY_OFERTA_BOLSAS"))
			return (null);
		// The connection comes from the repository and is not closed here: try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The 17 placeholders are positional. Position 1 is the error text and positions 2 to
			// 17 follow the column order of getDefinicaoColunas. Adding a column means updating
			// both the placeholder count and every index below.
			// The error slot is sent in as null and registered as output further down.
			stmt.setString(1, null);
			// The Long is converted to BigDecimal through longValue, and null stays null. For
			// example, 42L is bound as BigDecimal 42 in slot 2.
			stmt.setBigDecimal(2, ((entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidade.getBolsa());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getTipo_bolsa());
			stmt.setString(6, entidade.getPerc_valor());
			// valor is bound exactly as held. The 6-decimal rounding in validarTamanhoCampos
			// applied only to a local copy.
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setString(8, entidade.getMotivo());
			// Dates are passed as java.sql.Timestamp built from the same millisecond value.
			stmt.setTimestamp(9, ((entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidade.getDtini_oferta() != null) ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidade.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidade.getEntidade());
			// Month bytes and year shorts are also sent as BigDecimal, the same Java type as slot
			// 2, and are registered as NUMERIC below.
			stmt.setBigDecimal(14, ((entidade.getMesini() != null) ? new BigDecimal(entidade.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidade.getMesfim() != null) ? new BigDecimal(entidade.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidade.getAnoini() != null) ? new BigDecimal(entidade.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidade.getAnofim() != null) ? new BigDecimal(entidade.getAnofim().shortValue()) 
					: null ));
			// Each of slots 1 to 17 gets both an input value and an output type, so the procedure
			// receives the current value and may return a replacement in the same position. The
			// types mirror the setters: NUMERIC for the converted numbers, DECIMAL for valor,
			// TIMESTAMP for dates and VARCHAR for text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Every field of the entity is overwritten with the procedure's output. getLong,
			// getByte and getShort return 0 for SQL NULL, so a null offer, mesini or anoini comes
			// back as 0; mesfim and anofim keep null.
			entidade.setOferta_de_curso(stmt.getLong(2));
			entidade.setBolsa(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setTipo_bolsa(stmt.getString(5));
			entidade.setPerc_valor(stmt.getString(6));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setMotivo(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			entidade.setDtini_oferta(stmt.getTimestamp(11));
			entidade.setDtfim_oferta(stmt.getTimestamp(12));
			entidade.setEntidade(stmt.getString(13));
			entidade.setMesini(stmt.getByte(14));
			entidade.setMesfim(stmt.getObject(15) == null ? null : stmt.getByte(15));
			entidade.setAnoini(stmt.getShort(16));
			entidade.setAnofim(stmt.getObject(17) == null ? null : stmt.getShort(17));
			// The entity has already been overwritten at this point whether or not erro is null;
			// what a non-null erro means is left to the caller.
			return erro;
		} catch (SQLException e) {
			// Any SQLException from prepareCall, binding, execution or reading outputs is rethrown
			// as TechneApplicationException carrying the driver's message text.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}
	}


	/**
	 * Calls a_APoI_LY_OFERTA_BOLSAS with the same 17-slot layout as executePrI but registers only
	 * slot 1 as output. The procedure receives the values but cannot change the entity, and only
	 * its error text comes back.
	 */
	@Override
	protected String executePoI(final Ly_oferta_bolsas entidade) {
		if (!existeEP("a_APoI_LY_OFERTA_BOLSAS"))
			return (null);
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidade.getBolsa());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getTipo_bolsa());
			stmt.setString(6, entidade.getPerc_valor());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setString(8, entidade.getMotivo());
			stmt.setTimestamp(9, ((entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidade.getDtini_oferta() != null) ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidade.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidade.getEntidade());
			stmt.setBigDecimal(14, ((entidade.getMesini() != null) ? new BigDecimal(entidade.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidade.getMesfim() != null) ? new BigDecimal(entidade.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidade.getAnoini() != null) ? new BigDecimal(entidade.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidade.getAnofim() != null) ? new BigDecimal(entidade.getAnofim().shortValue()) 
					: null ));
			// Slots 2 to 17 stay input-only here, unlike in executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}

	}


	/**
	 * Calls a_APrU_LY_OFERTA_BOLSAS with both snapshots. Slot 1 is the error text, slots 2 to 17
	 * carry entidadeVelha and slots 18 to 33 carry entidadeNova, each block in the column order of
	 * getDefinicaoColunas. Only the new block is in-out, so the procedure may rewrite entidadeNova
	 * while entidadeVelha is not modified. The signature lists the new entity first, but the call
	 * binds the old one first.
	 */
	@Override
	protected String executePrU(final Ly_oferta_bolsas entidadeNova,final Ly_oferta_bolsas entidadeVelha) {
		if (!existeEP("a_APrU_LY_OFERTA_BOLSAS"))
			return (null);
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 33 placeholders: one error slot plus two blocks of 16 columns. A column's slot
		// in the new block is its old-block slot plus 16; for example, valor is 7 for the old
		// entity and 23 for the new.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Old block, slots 2 to 17, input-only; the conversions are the same as in executePrI.
			stmt.setBigDecimal(2, ((entidadeVelha.getOferta_de_curso() != null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidadeVelha.getBolsa());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getTipo_bolsa());
			stmt.setString(6, entidadeVelha.getPerc_valor());
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setString(8, entidadeVelha.getMotivo());
			stmt.setTimestamp(9, ((entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidadeVelha.getDtini_oferta() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidadeVelha.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidadeVelha.getEntidade());
			stmt.setBigDecimal(14, ((entidadeVelha.getMesini() != null) ? new BigDecimal(entidadeVelha.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidadeVelha.getMesfim() != null) ? new BigDecimal(entidadeVelha.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidadeVelha.getAnoini() != null) ? new BigDecimal(entidadeVelha.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidadeVelha.getAnofim() != null) ? new BigDecimal(entidadeVelha.getAnofim().shortValue()) 
					: null ));
			// New block, slots 18 to 33; these slots are also registered as outputs below.
			stmt.setBigDecimal(18, ((entidadeNova.getOferta_de_curso() != null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(19, entidadeNova.getBolsa());
			stmt.setString(20, entidadeNova.getDescricao());
			stmt.setString(21, entidadeNova.getTipo_bolsa());
			stmt.setString(22, entidadeNova.getPerc_valor());
			stmt.setBigDecimal(23, entidadeNova.getValor());
			stmt.setString(24, entidadeNova.getMotivo());
			stmt.setTimestamp(25, ((entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(26, ((entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(27, ((entidadeNova.getDtini_oferta() != null) ? new java.sql.Timestamp(entidadeNova.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(28, ((entidadeNova.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(29, entidadeNova.getEntidade());
			stmt.setBigDecimal(30, ((entidadeNova.getMesini() != null) ? new BigDecimal(entidadeNova.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(31, ((entidadeNova.getMesfim() != null) ? new BigDecimal(entidadeNova.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(32, ((entidadeNova.getAnoini() != null) ? new BigDecimal(entidadeNova.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(33, ((entidadeNova.getAnofim() != null) ? new BigDecimal(entidadeNova.getAnofim().shortValue()) 
					: null ));
			// Slots 2 to 17 are not registered, so the old values go in but nothing is read back
			// from them.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity is overwritten from the outputs, with the same NULL handling as the
			// pre-insert call.
			entidadeNova.setOferta_de_curso(stmt.getLong(18));
			entidadeNova.setBolsa(stmt.getString(19));
			entidadeNova.setDescricao(stmt.getString(20));
			entidadeNova.setTipo_bolsa(stmt.getString(21));
			entidadeNova.setPerc_valor(stmt.getString(22));
			entidadeNova.setValor(stmt.getBigDecimal(23));
			entidadeNova.setMotivo(stmt.getString(24));
			entidadeNova.setDtini(stmt.getTimestamp(25));
			entidadeNova.setDtfim(stmt.getTimestamp(26));
			entidadeNova.setDtini_oferta(stmt.getTimestamp(27));
			entidadeNova.setDtfim_oferta(stmt.getTimestamp(28));
			entidadeNova.setEntidade(stmt.getString(29));
			entidadeNova.setMesini(stmt.getByte(30));
			entidadeNova.setMesfim(stmt.getObject(31) == null ? null : stmt.getByte(31));
			entidadeNova.setAnoini(stmt.getShort(32));
			entidadeNova.setAnofim(stmt.getObject(33) == null ? null : stmt.getShort(33));

			// entidadeNova now holds the procedure's outputs, and erro, possibly null, is passed
			// back unchanged.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}
	}

	/**
	 * Uses the same 33-slot layout and bindings as executePrU but reads back only the error slot,
	 * so this call changes neither snapshot.
	 */
	@Override
	protected String executePoU(final Ly_oferta_bolsas entidadeNova,final Ly_oferta_bolsas entidadeVelha) {
		if (!existeEP("a_APoU_LY_OFERTA_BOLSAS"))
			return (null);
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidadeVelha.getOferta_de_curso() != null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidadeVelha.getBolsa());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getTipo_bolsa());
			stmt.setString(6, entidadeVelha.getPerc_valor());
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setString(8, entidadeVelha.getMotivo());
			stmt.setTimestamp(9, ((entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidadeVelha.getDtini_oferta() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidadeVelha.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidadeVelha.getEntidade());
			stmt.setBigDecimal(14, ((entidadeVelha.getMesini() != null) ? new BigDecimal(entidadeVelha.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidadeVelha.getMesfim() != null) ? new BigDecimal(entidadeVelha.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidadeVelha.getAnoini() != null) ? new BigDecimal(entidadeVelha.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidadeVelha.getAnofim() != null) ? new BigDecimal(entidadeVelha.getAnofim().shortValue()) 
					: null ));
			stmt.setBigDecimal(18, ((entidadeNova.getOferta_de_curso() != null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(19, entidadeNova.getBolsa());
			stmt.setString(20, entidadeNova.getDescricao());
			stmt.setString(21, entidadeNova.getTipo_bolsa());
			stmt.setString(22, entidadeNova.getPerc_valor());
			stmt.setBigDecimal(23, entidadeNova.getValor());
			stmt.setString(24, entidadeNova.getMotivo());
			stmt.setTimestamp(25, ((entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(26, ((entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(27, ((entidadeNova.getDtini_oferta() != null) ? new java.sql.Timestamp(entidadeNova.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(28, ((entidadeNova.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(29, entidadeNova.getEntidade());
			stmt.setBigDecimal(30, ((entidadeNova.getMesini() != null) ? new BigDecimal(entidadeNova.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(31, ((entidadeNova.getMesfim() != null) ? new BigDecimal(entidadeNova.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(32, ((entidadeNova.getAnoini() != null) ? new BigDecimal(entidadeNova.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(33, ((entidadeNova.getAnofim() != null) ? new BigDecimal(entidadeNova.getAnofim().shortValue()) 
					: null ));
			// Only slot 1 is an output; slots 18 to 33 are input-only here, unlike in executePrU.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}

	}

	/**
	 * Calls a_APrD_LY_OFERTA_BOLSAS with the executePrI layout and overwrites the entity from the
	 * 17 outputs. Afterwards the caller holds what the procedure returned rather than what was
	 * passed in.
	 */
	@Override
	protected String executePrD(final Ly_oferta_bolsas entidade) {
		if (!existeEP("a_APrD_LY_OFERTA_BOLSAS"))
			return (null);
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidade.getBolsa());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getTipo_bolsa());
			stmt.setString(6, entidade.getPerc_valor());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setString(8, entidade.getMotivo());
			stmt.setTimestamp(9, ((entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidade.getDtini_oferta() != null) ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidade.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidade.getEntidade());
			stmt.setBigDecimal(14, ((entidade.getMesini() != null) ? new BigDecimal(entidade.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidade.getMesfim() != null) ? new BigDecimal(entidade.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidade.getAnoini() != null) ? new BigDecimal(entidade.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidade.getAnofim() != null) ? new BigDecimal(entidade.getAnofim().shortValue()) 
					: null ));
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The copy-back is identical to executePrI's, slot for slot, including its conversion
			// of SQL NULL to zero for slots 2, 14 and 16.
			entidade.setOferta_de_curso(stmt.getLong(2));
			entidade.setBolsa(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setTipo_bolsa(stmt.getString(5));
			entidade.setPerc_valor(stmt.getString(6));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setMotivo(stmt.getString(8));
			entidade.setDtini(stmt.getTimestamp(9));
			entidade.setDtfim(stmt.getTimestamp(10));
			entidade.setDtini_oferta(stmt.getTimestamp(11));
			entidade.setDtfim_oferta(stmt.getTimestamp(12));
			entidade.setEntidade(stmt.getString(13));
			entidade.setMesini(stmt.getByte(14));
			entidade.setMesfim(stmt.getObject(15) == null ? null : stmt.getByte(15));
			entidade.setAnoini(stmt.getShort(16));
			entidade.setAnofim(stmt.getObject(17) == null ? null : stmt.getShort(17));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}
	}


	/**
	 * Calls a_APoD_LY_OFERTA_BOLSAS with the 17-slot single-entity layout and reads back only the
	 * error text; the entity is not modified.
	 */
	@Override
	protected String executePoD(final Ly_oferta_bolsas entidade) {
		if (!existeEP("a_APoD_LY_OFERTA_BOLSAS"))
			return (null);
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_BOLSAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, ((entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) 
					: null ));
			stmt.setString(3, entidade.getBolsa());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getTipo_bolsa());
			stmt.setString(6, entidade.getPerc_valor());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setString(8, entidade.getMotivo());
			stmt.setTimestamp(9, ((entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) 
					: null ));
			stmt.setTimestamp(10, ((entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) 
					: null ));
			stmt.setTimestamp(11, ((entidade.getDtini_oferta() != null) ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) 
					: null ));
			stmt.setTimestamp(12, ((entidade.getDtfim_oferta() != null) ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) 
					: null ));
			stmt.setString(13, entidade.getEntidade());
			stmt.setBigDecimal(14, ((entidade.getMesini() != null) ? new BigDecimal(entidade.getMesini().byteValue()) 
					: null ));
			stmt.setBigDecimal(15, ((entidade.getMesfim() != null) ? new BigDecimal(entidade.getMesfim().byteValue()) 
					: null ));
			stmt.setBigDecimal(16, ((entidade.getAnoini() != null) ? new BigDecimal(entidade.getAnoini().shortValue()) 
					: null ));
			stmt.setBigDecimal(17, ((entidade.getAnofim() != null) ? new BigDecimal(entidade.getAnofim().shortValue()) 
					: null ));
			// This is the only output registration; slots 2 to 17 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);

			// Returns the procedure's error text, or null when slot 1 came back as SQL NULL.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage()); 
				else
				throw new TechneApplicationException(e.getMessage()); 
		}
	}
}
