// Stand-in for the common part of the Hades module's generated DAO bases (techne.hades.dao.Servico*DAOBase,
// not served by any registry). The checks of a table are read from its entity's mapping: required
// columns (@Id or nullable = false), sizes (length / precision), the primary key (existePK) and
// the references to parent tables given by each base. Messages come from MensagemHades under
// hades.<table>.cadastro.* keys, with the Portuguese text as fallback.
package techne.hades.dao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import techne.data.DataMap;
import techne.data.Entidade;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.hades.HadesException;
import techne.hades.apresentacao.texto.MensagemHades;

public abstract class HadesDAOBase<T extends Entidade> extends ServicoDAO<T> {
	private final Class<T> classe;
	private final String tabela;
	private final String prefixo;
	private final String entidade;
	private final Map<Column, Method> colunas = new LinkedHashMap<Column, Method>();
	private final Map<Column, Boolean> obrigatorias = new HashMap<Column, Boolean>();
	private final List<String[]> referencias = new ArrayList<String[]>();
	private final Map<String, String> textos = new HashMap<String, String>();

	/**
	 * @param nomeEntidade name used in the messages, e.g. "Agencia"
	 * @param referencias each "PARENT_TABLE:ParentName:COL1,COL2" (same column names on both sides)
	 */
	protected HadesDAOBase(Class<T> classe, String nomeEntidade, String... referencias) {
		this.classe = classe;
		this.tabela = classe.getAnnotation(Table.class).name();
		this.prefixo = "hades." + tabela.toLowerCase() + ".cadastro.";
		this.entidade = nomeEntidade;
		String ent = nomeEntidade.toLowerCase();
		for (Method m : classe.getMethods()) {
			Column c = m.getAnnotation(Column.class);
			if (c != null && m.getName().startsWith("get")) {
				colunas.put(c, m);
				obrigatorias.put(c, m.isAnnotationPresent(Id.class) || !c.nullable());
				String campo = c.name().toLowerCase();
				textos.put(prefixo + "campo." + campo + ".nao.informado", "Campo " + campo + " não informado.");
				textos.put(prefixo + "tamanho.campo." + campo + ".nao.permitido", "Tamanho do campo " + campo + " não permitido.");
			}
		}
		textos.put(prefixo + ent + ".nao.cadastrado", nomeEntidade + " não cadastrado.");
		textos.put(prefixo + ent + ".ja.cadastrado", nomeEntidade + " já cadastrado.");
		for (String r : referencias) {
			String[] ref = r.split(":");
			this.referencias.add(ref);
			String fim = ".nao.permitida.nao.existe." + ref[1].toLowerCase() + ".associado.a." + ent;
			String texto = ": não existe " + ref[1] + " associado a " + nomeEntidade + ".";
			textos.put(prefixo + "insercao" + fim, "Inserção não permitida" + texto);
			textos.put(prefixo + "alteracao" + fim, "Alteração não permitida" + texto);
		}
	}

	public String getTabela() {
		return tabela;
	}

	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> lista = new ArrayList<DataMap>();
		for (Map.Entry<Column, Method> e : colunas.entrySet()) {
			Class<?> tipo = e.getValue().getReturnType();
			DataMap coluna = new DataMap();
			coluna.put("nomeColuna", e.getKey().name());
			coluna.put("tipoColuna", tipo == String.class ? "varchar" : Date.class.isAssignableFrom(tipo) ? "datetime" : "numeric");
			coluna.put("tamanhoColuna", Integer.valueOf(tamanho(e)));
			lista.add(coluna);
		}
		return lista;
	}

	public String getErrorMessage(String chave) {
		String mensagem = MensagemHades.get(chave);
		if (!chave.equals(mensagem)) {
			return mensagem;
		}
		return textos.containsKey(chave) ? textos.get(chave) : chave;
	}

	private static int tamanho(Map.Entry<Column, Method> e) {
		return e.getValue().getReturnType() == String.class || e.getKey().precision() == 0 ? e.getKey().length() : e.getKey().precision();
	}

	private static Object valor(Method getter, Entidade entidade) {
		try {
			return getter.invoke(entidade);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private Object valor(String coluna, T entidade) {
		for (Map.Entry<Column, Method> e : colunas.entrySet()) {
			if (e.getKey().name().equals(coluna)) {
				return valor(e.getValue(), entidade);
			}
		}
		throw new IllegalArgumentException(coluna);
	}

	protected void validarNull(T entidade, boolean validaIdentity) {
		for (Map.Entry<Column, Method> e : colunas.entrySet()) {
			Object v = valor(e.getValue(), entidade);
			if (obrigatorias.get(e.getKey()) && (v == null || v.toString().isEmpty())) {
				throw new HadesException(getErrorMessage(prefixo + "campo." + e.getKey().name().toLowerCase() + ".nao.informado"));
			}
		}
	}

	protected void validarTamanhoCampos(T entidade) {
		for (Map.Entry<Column, Method> e : colunas.entrySet()) {
			Object v = valor(e.getValue(), entidade);
			if (v != null && !(v instanceof Date) && v.toString().length() > tamanho(e)) {
				throw new HadesException(getErrorMessage(prefixo + "tamanho.campo." + e.getKey().name().toLowerCase() + ".nao.permitido"));
			}
		}
	}

	@Override
	protected void validarCampos(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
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

	@Override
	protected void validarPrimaryKey(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
		String ent = entidade.toLowerCase();
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), classe))
				throw new HadesException(getErrorMessage(prefixo + ent + ".nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), classe))
				throw new HadesException(getErrorMessage(prefixo + ent + ".nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), classe))
				throw new HadesException(getErrorMessage(prefixo + ent + ".ja.cadastrado"));
		}
	}

	/** A reference is checked on insert, and on update when one of its columns changed; a null column skips it. */
	@Override
	protected void validarForeignKey(T entidadeVelha, T entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		for (String[] ref : referencias) {
			StringBuilder sql = new StringBuilder("SELECT DISTINCT 1 FROM ").append(ref[0]).append(" WHERE 1 = 1");
			Map<String, Object> params = new HashMap<String, Object>();
			boolean mudou = operacao == OperacaoDAO.INSERCAO;
			boolean nulo = false;
			for (String coluna : ref[2].split(",")) {
				Object v = valor(coluna, entidadeNova);
				nulo |= v == null;
				mudou = mudou || v != null && !v.equals(valor(coluna, entidadeVelha));
				sql.append(" AND ").append(ref[0]).append('.').append(coluna).append(" = :").append(coluna.toLowerCase());
				params.put(coluna.toLowerCase(), v);
			}
			if (!nulo && mudou && !getRepositorio().existeRegistroSql(sql.toString(), params)) {
				throw new HadesException(getErrorMessage(prefixo + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe."
						+ ref[1].toLowerCase() + ".associado.a." + entidade.toLowerCase()));
			}
		}
	}
}
