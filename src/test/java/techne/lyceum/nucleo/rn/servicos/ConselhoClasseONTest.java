package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioDAO;
import techne.lyceum.nucleo.modelo.TipoCurso;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeEnsinoDAO;
import techne.lyceum.nucleo.tabela.Ly_conselho_classe;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/** A class council (conselho de classe) of a course and academic period, created and listed through ConselhoClasseON. */
public class ConselhoClasseONTest extends ContextoLyceum {

	/** Course GRAD1 (type GRAD, unit UE1), through the DAO beans; the course type has no DAO. */
	private void curso() throws Exception {
		Hd_municipio m = new Hd_municipio();
		m.setMunicipio("3550308");
		m.setNome("São Paulo");
		this.<ServicoMunicipioDAO>bean("ServicoMunicipioDAO").incluir(m);
		Ly_unidade_ensino u = new Ly_unidade_ensino();
		u.setUnidade_ens("UE1");
		u.setNome_comp("Unidade Centro");
		u.setEndereco("Rua A");
		u.setEnd_num("1");
		u.setMunicipio("3550308");
		u.setCep("01000000");
		this.<ServicoUnidadeEnsinoDAO>bean("servicoUnidadeEnsinoDAO").incluir(u);
		this.<Repositorio>bean("repositorio").inserir(new TipoCurso("GRAD", "Graduação"));
		Ly_curso curso = new Ly_curso();
		curso.setCurso("GRAD1");
		curso.setNome("Direito");
		curso.setTipo("GRAD");
		curso.setFaculdade("UE1");
		curso.setMnemonico("DIR");
		curso.setTitulo("Bacharel");
		curso.setAtivo("S");
		curso.setFormatura("N");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(curso);
	}

	@Test
	public void incluiEListaConselho() throws Exception {
		curso();
		Ly_periodo_letivo p = new Ly_periodo_letivo();
		p.setAno((short) 2030);
		p.setPeriodo((byte) 1);
		Date inicio = new Date(1896652800000L), fim = new Date(1911772800000L);
		p.setDt_inicio(inicio);
		p.setDt_fim(fim);
		p.setDt_inicio_aula(inicio);
		p.setDt_fim_aula(fim);
		this.<ServicoPeriodoLetivoDAO>bean("servicoPeriodoLetivoDAO").incluir(p);
		Ly_conselho_classe conselho = new Ly_conselho_classe();
		conselho.setAno((short) 2030);
		conselho.setPeriodo((byte) 1);
		conselho.setTipo_curso("GRAD");
		conselho.setCurso("GRAD1");
		ConselhoClasseON on = bean("conselhoClasseON");
		Long id = on.incluirConselhoClasse(conselho).getId_conselho_classe();
		List<Ly_conselho_classe> conselhos = on.listarConselhoClasse();
		assertEquals(1, conselhos.size());
		assertEquals(id, conselhos.get(0).getId_conselho_classe());
		assertEquals("Direito", conselhos.get(0).getString("cursonome"));
	}
}
