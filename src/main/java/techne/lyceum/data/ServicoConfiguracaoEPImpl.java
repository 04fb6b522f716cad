/*
 * Caches the rows of ly_ep_tabela in memory under uppercased keys built from pre_pos, operacao and
 * tabela, and answers existeEP from that map, reloading it once it is a day old. It also scans
 * Spring bean definitions named servico…DAO to list or find DAO beans by the table each reports.
 * Each reload builds a full new map and swaps it in through the volatile field.
 */
package techne.lyceum.data;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Entidade;
import techne.data.IServicoDAO;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoConfiguracapEP")
public class ServicoConfiguracaoEPImpl implements ServicoConfiguracaoEP,
		ApplicationContextAware {

	private Repositorio repositorio;

	private volatile DataMap cacheEps = new DataMap();

	private ApplicationContext context;

	/**
	 * Loads the cache eagerly; any failure is printed and swallowed so the bean is still created.
	 */
	@Autowired
	public ServicoConfiguracaoEPImpl(Repositorio repositorio,  ApplicationContext context) {
		this.context = context;
		this.repositorio = repositorio;
		try {
			carregaCacheEP();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Autowired
	public void setApplicationContext(ApplicationContext context)
			throws BeansException {
		this.context = context;
	}

	@Override
	public boolean existeEP(String nomeEP) {
		Validacoes.validarCampoObrigatorio(nomeEP, "Nome do EP");
		GregorianCalendar dVerificacao = new GregorianCalendar();
		DataMap cache = cacheEps;
		GregorianCalendar dataCache = (GregorianCalendar) cache
				.get("dataCache");
		long difMilis = dVerificacao.getTimeInMillis()
				- dataCache.getTimeInMillis();
		TimeUnit t = TimeUnit.MILLISECONDS;
		// toDays truncates: 23 hours 59 minutes gives 0 and keeps the cache, while 24 hours gives
		// 1 and reloads.
		long difDias = t.toDays(difMilis);

		if (difDias >= 1) {
			carregaCacheEP();
			cache = cacheEps;
		}

		// Keys are stored uppercased, so the lookup uppercases too; the caller passes the full
		// key, e.g. pre_pos PRE, operacao INS and tabela ALUNO make A_APREINS_ALUNO.
		return cache.containsKey(nomeEP.toUpperCase());
	}

	@Override
	public synchronized void carregaCacheEP() {
		DataMap novoCache = new DataMap();

		novoCache.put("dataCache", new GregorianCalendar());

		String sql = "select id, tabela, operacao, pre_pos from ly_ep_tabela";
		List<DataMap> listaEPs;
		try {
			listaEPs = repositorio.buscarSqlMap(sql);
		} catch (RuntimeException ex) {
			// The empty map with a fresh date is published before rethrowing, so existeEP finds no
			// EP, rather than failing on a missing date, until a day later.
			cacheEps = novoCache;
			throw ex;
		}

		if (listaEPs == null) {
			cacheEps = novoCache;
			return;
		} else {
			for (DataMap m : listaEPs) {
				String chave = new StringBuilder("a_A")
						.append(m.getString("pre_pos"))
						.append(m.getString("operacao")).append("_")
						.append(m.getString("tabela")).toString();
				novoCache.put(chave.toUpperCase(), m);
			}
			cacheEps = novoCache;
		}
	}

	@Override
	public List<String> listarTabelasComDao() {
		List<String> tabelasComDao = new ArrayList<String>();

		String[] nomesBeans = context.getBeanDefinitionNames();

		for (String nomeBean : nomesBeans) {
			// The whole name must match: servicoAlunoDAO passes, but servicoDAO does not, because
			// \w+ needs at least one character.
			if (!nomeBean.matches("servico\\w+DAO"))
				continue;

			String nomeTabela = obterNomeTabelaDAO(nomeBean);
			if (!Validacoes.ehNullOuVazio(nomeTabela)) {
				tabelasComDao.add(nomeTabela);
			}
		}

		return tabelasComDao;
	}

	private String obterNomeTabelaDAO(String nomeBean) {
		IServicoDAO<Entidade> servicoDAO = this.getBean(nomeBean,
				IServicoDAO.class);
		return servicoDAO.getTabela();
	}

	@SuppressWarnings("unchecked")
	@Override
	public IServicoDAO<Entidade> obtemBean(String nomeTabela) {
		Validacoes.validarCampoObrigatorio(nomeTabela, "Nome da tabela");

		String[] nomesBeans = context.getBeanDefinitionNames();

		for (String nomeBean : nomesBeans) {
			if (!nomeBean.matches("servico\\w+DAO"))
				continue;

			IServicoDAO<Entidade> bean = (IServicoDAO<Entidade>) this.getBean(
					nomeBean, IServicoDAO.class);
			if (bean.getTabela().equalsIgnoreCase(nomeTabela)) {
				return bean;
			}
		}

		return null;
	}

	/**
	 * Looks the bean up by name only and casts unchecked, so a bean of another type fails with
	 * ClassCastException where the caller assigns it.
	 */
	@SuppressWarnings("unchecked")
	private <T> T getBean(final String name, final Class<T> requiredType) {
		final Object o = context.getBean(name);
		return (T) o;
	}

}
